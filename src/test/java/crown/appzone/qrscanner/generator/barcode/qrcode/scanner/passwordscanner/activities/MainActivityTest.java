/*
 * Robolectric tests of the live scanner, run with native graphics. A code is drawn with ZXing into
 * a 400 by 300 bitmap and saved as a PNG whose path goes into the camera.frames system property,
 * then the scanner activity is started with camera permission. The tests poll for the next started
 * screen and check the Paper keys, history list, played tones and vibration time that
 * DetectionSuccessListener produces. They also check that scanning stays stopped until the scanner
 * view is tapped, and that a denied camera permission leads to a dialog that opens the app's
 * system settings.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToneGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models.HistoryScanModel;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;
import io.paperdb.Paper;
import p5.a_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity scanner;

    @After
    public void tearDown() {
        // System properties are global to the JVM, so this one is cleared after every test.
        System.clearProperty("camera.frames");
    }

    /** Points the camera stand-in at a PNG of this code (null: a blank picture) and opens the scanner. */
    private Intent scan(String text, BarcodeFormat format) throws Exception {
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        if (text != null) {
            // The encoder is asked for 400 by 300, so matrix coordinates map one to one onto
            // pixels and set modules become black on the white picture.
            BitMatrix matrix = new MultiFormatWriter().encode(text, format, 400, 300);
            for (int x = 0; x < 400; x++) {
                for (int y = 0; y < 300; y++) {
                    if (matrix.get(x, y)) picture.setPixel(x, y, Color.BLACK);
                }
            }
        }
        File file = File.createTempFile("frame", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.frames", file.getPath());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        scanner = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A blank picture gets 60 rounds, enough to show that nothing opens; a real code gets 400,
        // so detection has time to finish.
        return nextScreen(text == null ? 60 : 400);
    }

    /** The screen started within the given frame intervals (50 ms real time each for the detection thread), or null. */
    private Intent nextScreen(int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            // Each round moves the main looper's clock forward 100 ms, which fires any delayed
            // frame tasks that are due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    private long vibratedMs() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void urlQrCodeOpensResultAndIsSaved() throws Exception {
        String url = "https://example.com/scan";
        Intent result = scan(url, BarcodeFormat.QR_CODE);
        assertEquals(ResultScanActivity.class.getName(), result.getComponent().getClassName());
        ResultScanActivity screen = Robolectric.buildActivity(ResultScanActivity.class, result).setup().get();
        assertEquals(url, ((TextView) screen.findViewById(R.id.result_text)).getText().toString());
        assertEquals("URL", ((TextView) screen.findViewById(R.id.result_type)).getText().toString());
        // The history holds exactly one entry because sound, vibration and saving are all on by
        // default.
        List<HistoryScanModel> history = Paper.book().read("historylist");
        assertEquals(1, history.size());
        assertEquals(url, history.get(0).getData());
        assertEquals("URL", history.get(0).getType());
        // One tone and 150 ms of vibration, matching the durations in DetectionSuccessListener.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        assertEquals(150, vibratedMs());

        // Found codes stop the scanning until the scanner view is tapped.
        assertNull(nextScreen(60));
        // Tapping the scanner view resumes scanning, so the same frame is read again and a second
        // entry is appended.
        scanner.binding.scanner.performClick();
        assertEquals(ResultScanActivity.class.getName(), nextScreen(400).getComponent().getClassName());
        assertEquals(2, Paper.book().<List<HistoryScanModel>>read("historylist").size());
    }

    @Test
    public void ean13WithSettingsOffThenPictureWithoutCode() throws Exception {
        // Paper must be initialised before writing the settings the listener reads.
        Paper.init(app);
        Paper.book().write("Save_his_setting", false);
        Paper.book().write("Sound_setting", false);
        Paper.book().write("Vib_setting", false);
        // EAN-13 content maps to the Product type name.
        Intent result = scan("5901234123457", BarcodeFormat.EAN_13);
        assertEquals(ResultScanActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Product", Paper.book().read("type"));
        assertEquals("5901234123457", Paper.book().read("data"));
        assertEquals(a_2.FORMAT_EAN_13, Paper.book().<a_2>read("barcode").getFormat());
        // With saving off, the listener never writes historylist, so the key stays absent.
        assertFalse(Paper.book().contains("historylist"));
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
        assertEquals(0, vibratedMs());

        // type is deleted so that its absence after the blank scan proves no detection wrote it.
        Paper.book().delete("type");
        assertNull(scan(null, null));
        assertFalse(Paper.book().contains("type"));
    }

    @Test
    public void deniedCameraShowsPermissionDialog() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        MainActivity scanner = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer permission requests by itself, so the denial is delivered by
        // hand.
        scanner.onRequestPermissionsResult(10, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.permission_settings).performClick();
        // The settings button closes the dialog as well as starting the settings screen.
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The package: URI names this app, so settings opens this app's details page.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
