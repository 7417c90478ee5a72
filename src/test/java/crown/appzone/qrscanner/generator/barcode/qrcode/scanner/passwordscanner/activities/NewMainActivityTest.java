/*
 * Robolectric tests for the main menu screen. The first test clicks each tile and reads the class
 * of the activity it started from the application's shadow. The second test opens and closes the
 * navigation drawer, then uses back presses to bring up the exit dialog and drives its rating,
 * store and cancel paths. Both tests use the menu activity built when the test object is created,
 * and JUnit creates a new test object for each method, so every test starts from a freshly set-up
 * menu.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * setup() takes the activity through create, start and resume, so its views and click
     * listeners exist before any test clicks them.
     */
    private final NewMainActivity menu = Robolectric.buildActivity(NewMainActivity.class).setup().get();

    /** Clicks a menu view and returns the class of the screen it started. */
    private String open(int id) {
        menu.findViewById(id).performClick();
        // Idling the main looper runs anything the click posted to the main thread, so a start
        // posted rather than made directly is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each open call sees the start
        // caused by its own click and not an earlier one.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() {
        // The container view must start hidden; this is checked before any click could change it.
        assertEquals(View.GONE, menu.findViewById(R.id.container).getVisibility());
        assertEquals(MainActivity.class.getName(), open(R.id.layout));
        assertEquals(MainActivity.class.getName(), open(R.id.menuAvatar));
        // Opening through the avatar must also set the static MainActivity.fromMenu flag, which
        // outlives the started screen because it is static.
        assertTrue(MainActivity.fromMenu);
        assertEquals(MainActivity.class.getName(), open(R.id.product_scan_row));
        assertEquals(QRCodeActivity.class.getName(), open(R.id.sidePanel));
        assertEquals(HistoryScanActivity.class.getName(), open(R.id.bodyRow));
        assertEquals(SettingScanActivity.class.getName(), open(R.id.footerRow));
        assertEquals(InappActivity.class.getName(), open(R.id.icon));
        assertEquals(InappActivity.class.getName(), open(R.id.navFrame));
    }

    @Test
    public void drawerAndExitDialogRating() {
        // navBottom is the drawer: menuIcon shows it and closeIcon hides it, and it must start
        // hidden.
        View drawer = menu.findViewById(R.id.navBottom);
        assertEquals(View.GONE, drawer.getVisibility());
        menu.findViewById(R.id.menuIcon).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        menu.findViewById(R.id.closeIcon).performClick();
        assertEquals(View.GONE, drawer.getVisibility());

        // The drawer row opens another app's listing, and its label says so rather than "Rate us".
        TextView otherApp = menu.findViewById(R.id.rate_row);
        assertNotEquals(menu.getString(R.string.rate_us), otherApp.getText().toString());
        otherApp.performClick();
        // Only the prefix of the data string is checked, so any package under that prefix passes;
        // the point is that this row leads to another app's store listing and not to this one's.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("market://details?id=bloodpressure."));

        // Back with the drawer open only closes it; then it asks whether to exit.
        menu.findViewById(R.id.menuIcon).performClick();
        // With the drawer open, the first back press must only hide it and must show no dialog,
        // which a null latest dialog confirms.
        menu.onBackPressed();
        assertEquals(View.GONE, drawer.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        // With the drawer now closed, the next back press shows the exit dialog.
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        Button rate = dialog.findViewById(R.id.rate_btn);
        ((RatingBar) dialog.findViewById(R.id.stars)).setRating(3);
        // At 3 stars the rate button carries the feedback label. Pressing it shows the thank-you
        // toast and dismisses the dialog.
        assertEquals(menu.getString(R.string.feedback), rate.getText().toString());
        rate.performClick();
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Each back press builds a new dialog, so the latest dialog and its button are looked up
        // again rather than reused.
        menu.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        rate = dialog.findViewById(R.id.rate_btn);
        ((RatingBar) dialog.findViewById(R.id.stars)).setRating(5);
        // At 5 stars the rating row hides, the button reads "Rate us", and pressing it opens a
        // view intent for this app's store listing, built from getPackageName, then dismisses.
        assertEquals(View.VISIBLE, rate.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.rating_row).getVisibility());
        assertEquals("Rate us", rate.getText().toString());
        rate.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());

        // Exit ends the process (System.exit), so only cancel is pressed here.
        menu.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // Cancel must only dismiss; isFinishing staying false shows the menu activity keeps
        // running.
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());
    }
}
