/*
 * Reads the stored scan out of Paper, fills the type and text views, labels the action button from
 * the code's value type and wires the copy, share, back and image taps to shared listeners chosen
 * by kind numbers. openImage redraws the code with ZXing and hands the bitmap to
 * QRBarcodeSaveActivity. A native ad is requested only when the flag is on, no purchase is
 * recorded and the network is up.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import app.ads.AdHelper;
import app.qrcode.ClickHandler;
import app.ui.ClickDispatcher;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

import io.paperdb.Paper;
import p5.a_2;

import java.io.ByteArrayOutputStream;

/**
 * Shows one scanned code (from a scan or a history row; both leave it in Paper "type", "data",
 * "barcode", "timestamp") with the action its type offers, copy, share and the code's image.
 */
public class ResultScanActivity extends AppCompatActivity {
    /** Set by the caller: true when opened from the history list. */
    public static boolean fromHistory = false;
    public Binding binding;
    /**
     * Read from Paper "barcode"; its value type picks actionType and its format picks the ZXing
     * format in openImage.
     */
    public a_2 barcode;
    public String type;
    /** open, dial, SMS, send, locate, create, add, connect or search (ScanActionClickListener kind 4). */
    public String actionType;
    public String resultText;
    /**
     * Starts as the same Paper "data" string as resultText; openImage and the text view use
     * resultText.
     */
    public String scannedData;
    public String extraText;

    public static final class Binding {
        public final FrameLayout adContainer;

        Binding(FrameLayout adContainer) {
            this.adContainer = adContainer;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paper.init has to run before any of the Paper.book() reads below.
        Paper.init(this);
        setContentView(R.layout.activity_result_scan);
        binding = new Binding((FrameLayout) findViewById(R.id.result_ad_container));
        // Each read falls back to its default when the key is absent, so a missing scan shows
        // empty type and text.
        type = Paper.book().read("type", "");
        resultText = scannedData = Paper.book().read("data", "");
        extraText = Paper.book().read("timestamp", "");
        barcode = Paper.book().read("barcode", new a_2());
        actionType = actionOf(barcode.getValueType());
        ((TextView) findViewById(R.id.result_type)).setText(type);
        ((TextView) findViewById(R.id.result_text)).setText(resultText);
        Button action = (Button) findViewById(R.id.result_action);
        // Only the first letter is upper-cased: "open" becomes "Open" and "SMS" stays "SMS";
        // actionOf never returns an empty string, so substring(0, 1) always has a character.
        action.setText(actionType.substring(0, 1).toUpperCase() + actionType.substring(1));
        action.setOnClickListener(new ScanActionClickListener(this, 4));
        findViewById(R.id.result_copy).setOnClickListener(new ClickDispatcher(this, 4));
        findViewById(R.id.result_share).setOnClickListener(new ClickHandler(this, 6));
        findViewById(R.id.result_back).setOnClickListener(new MainNavClickListener(this, 2));
        findViewById(R.id.result_image).setOnClickListener(v -> openImage());
        // All three conditions must hold; otherwise no ad request is made at all.
        if (MyApp.resultScanNativeEnabled && !(boolean) AdHelper.readPref(this, "purchase", false)
                && AdHelper.isNetworkAvailable(this)) {
            new AdLoader.Builder(this, MyApp.adUnitId)
                    .forNativeAd(new NativeAdCacheListener())
                    .withAdListener(new ResultAdListener(this, this))
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Maps the value type to the verb on the action button; every type not listed falls to
     * "search".
     */
    static String actionOf(int valueType) {
        switch (valueType) {
            case a_2.TYPE_URL: return "open";
            case a_2.TYPE_PHONE: return "dial";
            case a_2.TYPE_SMS: return "SMS";
            case a_2.TYPE_EMAIL: return "send";
            case a_2.TYPE_GEO: return "locate";
            case a_2.TYPE_CONTACT_INFO: return "create";
            case a_2.TYPE_CALENDAR_EVENT: return "add";
            case a_2.TYPE_WIFI: return "connect";
            default: return "search";
        }
    }

    /** Draws the code again in its own format and opens it on the save screen. */
    void openImage() {
        BarcodeFormat format;
        // Formats not listed, including QR itself, default to QR_CODE, so such a code is redrawn
        // as a QR code carrying the same text.
        switch (barcode.getFormat()) {
            case a_2.FORMAT_CODE_128: format = BarcodeFormat.CODE_128; break;
            case a_2.FORMAT_CODE_39: format = BarcodeFormat.CODE_39; break;
            case a_2.FORMAT_CODE_93: format = BarcodeFormat.CODE_93; break;
            case a_2.FORMAT_CODABAR: format = BarcodeFormat.CODABAR; break;
            case a_2.FORMAT_EAN_13: format = BarcodeFormat.EAN_13; break;
            case a_2.FORMAT_EAN_8: format = BarcodeFormat.EAN_8; break;
            case a_2.FORMAT_ITF: format = BarcodeFormat.ITF; break;
            case a_2.FORMAT_UPC_A: format = BarcodeFormat.UPC_A; break;
            case a_2.FORMAT_UPC_E: format = BarcodeFormat.UPC_E; break;
            default: format = BarcodeFormat.QR_CODE;
        }
        // Uses the shown resultText when getRawValue() returns null.
        String raw = barcode.getRawValue() != null ? barcode.getRawValue() : resultText;
        BitMatrix matrix;
        try {
            // QR codes are drawn 600x600; the linear formats are drawn 600x300, wider than tall.
            matrix = new MultiFormatWriter().encode(raw, format, 600, format == BarcodeFormat.QR_CODE ? 600 : 300);
        } catch (WriterException | IllegalArgumentException e) {
            Toast.makeText(this, "Cannot draw this code", Toast.LENGTH_SHORT).show();
            return;
        }
        int width = matrix.getWidth(), height = matrix.getHeight();
        int[] pixels = new int[width * height];
        // Fills the array row by row: cell (x, y) goes to index y * width + x, so x = 5, y = 2 in
        // a 600-wide matrix lands at 1205; set cells become black and the rest white.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(this, QRBarcodeSaveActivity.class).putExtra("data", resultText).putExtra("heading", type);
        // A QR bitmap is passed through QRBarcodeSaveActivity's companion rather than the intent,
        // with "type" set to "qr". Other formats travel inside the intent as a Base64 PNG under
        // "image", with "type" set to "barcode".
        if (format == BarcodeFormat.QR_CODE) {
            QRBarcodeSaveActivity.Companion.setSharedBitmap(bitmap);
            intent.putExtra("type", "qr");
        } else {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            intent.putExtra("type", "barcode").putExtra("image", Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
        }
        startActivity(intent);
    }
}
