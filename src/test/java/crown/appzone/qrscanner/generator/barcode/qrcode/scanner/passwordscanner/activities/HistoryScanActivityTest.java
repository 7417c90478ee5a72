/*
 * Robolectric tests of the scan history screen. Each test seeds the screen by writing a list of
 * entries under the historylist Paper key before the activity starts. Rows are read back from the
 * sub_data text of the list's children and joined with spaces, so the expected order can be
 * compared as one string. The tests check that the list shows newest first, that tapping a row
 * opens that entry's result, and that a long click followed by delete removes the chosen rows.
 * They also check that deletions persist across reopening, down to the empty state.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models.HistoryScanModel;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;
import io.paperdb.Paper;
import p5.a_2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryScanActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Stores entries oldest first, as the scanner appends them, then opens the history screen. */
    private HistoryScanActivity open(String... oldestFirst) {
        // Paper must be initialised before the book is written; the activity reads the same store.
        Paper.init(app);
        // With no arguments nothing is written, so open() shows whatever an earlier step left
        // stored.
        if (oldestFirst.length > 0) {
            ArrayList<HistoryScanModel> list = new ArrayList<>();
            for (String data : oldestFirst) {
                // Each entry wraps a QR result whose text equals its data, and all entries share
                // one fixed timestamp.
                list.add(new HistoryScanModel("Text", data, new a_2(new Result(data, null, null, BarcodeFormat.QR_CODE)), "", "01/02/2025 10:00 AM"));
            }
            Paper.book().write("historylist", list);
        }
        HistoryScanActivity activity = Robolectric.buildActivity(HistoryScanActivity.class).setup().get();
        // Idled once more so that anything the activity posted while loading has run before the
        // rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String rows(HistoryScanActivity activity) {
        ViewGroup list = activity.findViewById(R.id.recycler_view);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.append(((TextView) list.getChildAt(i).findViewById(R.id.sub_data)).getText()).append(' ');
        }
        return shown.toString().trim();
    }

    private static View row(HistoryScanActivity activity, int position) {
        return ((ViewGroup) activity.findViewById(R.id.recycler_view)).getChildAt(position);
    }

    private static void deleteSelected(HistoryScanActivity activity) {
        activity.findViewById(R.id.delete).performClick();
        // The latest dialog must be the delete confirmation, and its positive button carries out
        // the delete.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsNewestFirstAndTapOpensResult() {
        HistoryScanActivity activity = open("first", "second", "third");
        // Stored as first, second, third; shown in reverse.
        assertEquals("third second first", rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.no_files_layout).getVisibility());

        // Position 1 is the middle row, second, in newest-first order, so the result screen must
        // show second.
        row(activity, 1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultScanActivity.class.getName(), next.getComponent().getClassName());
        ResultScanActivity result = Robolectric.buildActivity(ResultScanActivity.class, next).setup().get();
        assertEquals("second", ((TextView) result.findViewById(R.id.result_text)).getText().toString());
    }

    @Test
    public void deleteOneKeepsTwoThenDeleteAllShowsEmptyState() {
        HistoryScanActivity activity = open("first", "second", "third");
        // Long-clicking the newest row, third, selects it and shows the selection bar.
        row(activity, 0).performLongClick();
        assertEquals(View.VISIBLE, activity.findViewById(com.google.android.material.R.id.layout).getVisibility());
        deleteSelected(activity);
        assertEquals("second first", rows(activity));

        // Reopening without seeding reads the stored list, which proves the delete was written
        // back and not only removed from the screen.
        activity = open();
        assertEquals("second first", rows(activity));
        row(activity, 0).performLongClick();
        // After one row is long-clicked, select all marks every row for the delete.
        activity.selectAllCheckBox.performClick();
        deleteSelected(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_files_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rw_scrollview).getVisibility());
        // A final reopen shows no rows, so the emptied list was saved as well.
        assertEquals("", rows(open()));
    }
}
