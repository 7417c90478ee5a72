/*
 * Robolectric tests for the settings screen. Each toggle writes its own key to Paper's default
 * book, and a reopened screen must show what was stored. The other rows clear history after
 * confirmation, open a rating dialog and open the paywall. Reopening with open() builds a fresh
 * activity, so the checkbox states come only from the stored values.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models.HistoryScanModel;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;
import io.paperdb.Paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingScanActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SettingScanActivity open() {
        SettingScanActivity activity = Robolectric.buildActivity(SettingScanActivity.class).setup().get();
        // Idling lets work the activity posted during setup finish before its views are used.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean checked(SettingScanActivity activity, int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    @Test
    public void eachToggleStoresItsOwnSettingAndShowsItOnReopening() {
        SettingScanActivity activity = open();
        activity.findViewById(R.id.sound).performClick();
        activity.findViewById(R.id.vibSwitch).performClick();
        // The scanner reads these from Paper (MainActivityTest covers its side).
        assertFalse(Paper.book().read("Sound_setting", true));
        assertFalse(Paper.book().read("Vib_setting", true));
        assertTrue(Paper.book().read("Save_his_setting", true));

        activity = open();
        assertFalse(checked(activity, R.id.soundSwitch));
        assertFalse(checked(activity, R.id.vibSwitch));
        assertTrue(checked(activity, R.id.historySwitch));
        // The show_history row turns history off, and the sound row turns sound back on, leaving
        // vibration off.
        activity.findViewById(R.id.show_history).performClick();
        activity.findViewById(R.id.sound).performClick();
        activity = open();
        assertTrue(checked(activity, R.id.soundSwitch));
        assertFalse(checked(activity, R.id.vibSwitch));
        assertFalse(checked(activity, R.id.historySwitch));
        // A direct tap on an unchecked box stores true and keeps it checked.
        activity.findViewById(R.id.vibSwitch).performClick();
        // The default here is false, so reading true proves the tap stored true.
        assertTrue(Paper.book().read("Vib_setting", false));
        assertTrue(checked(open(), R.id.vibSwitch));
    }

    @Test
    public void rowsClearHistoryRateAndBecomePro() {
        Paper.init(app);
        // One history entry is seeded so that clearing has something to remove.
        Paper.book().write("historylist", new ArrayList<>(Collections.singletonList(
                new HistoryScanModel("Text", "old scan", null, "", "01/02/2025 10:00 AM"))));
        SettingScanActivity activity = open();
        activity.findViewById(R.id.clear_history).performClick();
        Dialog clear = ShadowDialog.getLatestDialog();
        // Confirming with restart_btn clears the stored history and dismisses the dialog; a new
        // history screen then shows its empty layout.
        clear.findViewById(R.id.restart_btn).performClick();
        assertFalse(clear.isShowing());
        HistoryScanActivity history = Robolectric.buildActivity(HistoryScanActivity.class).setup().get();
        assertEquals(View.VISIBLE, history.findViewById(R.id.no_files_layout).getVisibility());

        activity.findViewById(R.id.rate_us).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.stars)).setRating(5f);
        rate.findViewById(R.id.rate_btn).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        activity.findViewById(R.id.pro_Btn).performClick();
        // The pro button opens InappActivity.
        assertEquals(InappActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
