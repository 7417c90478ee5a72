/*
 * Turns one successful detection into user feedback, saved state and a screen change, reading its
 * switches and writing its outputs through the default Paper book. The detector's busy flag is the
 * only gate: an empty list or a set flag returns at once. Otherwise the flag is set before any
 * other work, so later callbacks drop their results. Only the first list element is used and the
 * rest are ignored.
 */
package vision;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.google.android.gms.tasks.OnSuccessListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.ResultScanActivity;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models.HistoryScanModel;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.scannerjava.GraphicOverlays;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.scannerjava.VisionDetector;
import io.paperdb.Paper;
import p5.a_2;

/**
 * Receives the barcodes found in one frame. The first code found stops the scanning (the detector
 * turns busy until the camera is bound again), beeps and vibrates as the settings say, goes into the
 * history unless history saving is off, and opens the result screen. The timestamps, mirroring and
 * flipping only matter for latency figures and drawn graphics, which this screen does not show.
 */
public final class DetectionSuccessListener implements OnSuccessListener<List<a_2>> {
    /**
     * Shared by all instances and created on the first beep, so later scans reuse one generator
     * instead of making one per scan.
     */
    private static ToneGenerator beeper;

    private final VisionDetector<?> detector;
    private final GraphicOverlays overlay;

    public DetectionSuccessListener(VisionDetector<?> detector, long startTs, long framePrepTs, GraphicOverlays overlay, boolean mirrored, boolean flip) {
        this.detector = detector;
        this.overlay = overlay;
    }

    @Override
    public void onSuccess(List<a_2> barcodes) {
        // An empty list means nothing was found in the frame. A set busy flag means a code was
        // already taken, so this call must not beep or open a second result screen.
        if (barcodes.isEmpty() || detector.busy) {
            return;
        }
        // Set first, so every later callback sees it and returns until something clears it.
        detector.busy = true;
        a_2 barcode = barcodes.get(0);
        Context context = overlay.getContext();

        // Each setting is read with a default of true, so a store that never wrote it beeps,
        // vibrates and saves history.
        if (Paper.book().read("Sound_setting", Boolean.TRUE)) {
            if (beeper == null) {
                // Volume 100 on the music stream; the tone below lasts 150 ms.
                beeper = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
            }
            beeper.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (Paper.book().read("Vib_setting", Boolean.TRUE)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // A 150 ms one-shot at default amplitude. MainActivityTest expects exactly 150 ms of
            // vibration with the defaults and 0 with the setting off.
            vibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
        }

        String type = typeName(barcode.getValueType());
        String data = barcode.getRawValue();
        // Day/month/year with a 12-hour clock and an AM/PM marker, in the device locale.
        String timestamp = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).format(new Date());
        if (Paper.book().read("Save_his_setting", Boolean.TRUE)) {
            // Reads the whole list, or an empty list if none is stored, appends this scan and
            // writes the list back. The stored list is therefore ordered oldest first, and every
            // scan rewrites all of it.
            ArrayList<HistoryScanModel> history = Paper.book().read("historylist", new ArrayList<HistoryScanModel>());
            history.add(new HistoryScanModel(type, data, barcode, "", timestamp));
            Paper.book().write("historylist", history);
        }

        // The result screen reads the same Paper keys a history row writes before opening it.
        Paper.book().write("type", type);
        Paper.book().write("data", data);
        Paper.book().write("barcode", barcode);
        Paper.book().write("history", false);
        Paper.book().write("path", "");
        Paper.book().write("timestamp", timestamp);
        // Static flag cleared here, in step with the history key written false above.
        ResultScanActivity.fromHistory = false;
        context.startActivity(new Intent(context, ResultScanActivity.class));
    }

    /** The type shown in the history and on the result screen. */
    private static String typeName(int valueType) {
        // Any type not listed, including unknown values, falls back to Text. For example, an
        // EAN-13 code reports the product type and maps to Product, as MainActivityTest expects.
        switch (valueType) {
            case a_2.TYPE_CONTACT_INFO: return "Contact";
            case a_2.TYPE_EMAIL: return "Email";
            case a_2.TYPE_ISBN: return "ISBN";
            case a_2.TYPE_PHONE: return "Phone";
            case a_2.TYPE_PRODUCT: return "Product";
            case a_2.TYPE_SMS: return "SMS";
            case a_2.TYPE_URL: return "URL";
            case a_2.TYPE_WIFI: return "WiFi";
            case a_2.TYPE_GEO: return "Location";
            case a_2.TYPE_CALENDAR_EVENT: return "Calendar";
            default: return "Text";
        }
    }
}
