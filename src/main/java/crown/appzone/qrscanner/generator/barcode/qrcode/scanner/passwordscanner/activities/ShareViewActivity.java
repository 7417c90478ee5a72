/*
 * Reads the pending share text from Paper and deletes the key so the text is used only once. It
 * puts a store-link message in its place when nothing was stored, opens the system chooser and
 * then finishes.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.paperdb.Paper;

/**
 * Shares the text stored under Paper "sharee_data" (then drops it) through the system chooser;
 * without stored text it shares the app's store link. It has no screen of its own.
 */
public class ShareViewActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Paper.init(this);
        String text = Paper.book().read("sharee_data", "");
        // The key is deleted before sharing, so a later launch with no new text falls back to the
        // store message.
        Paper.book().delete("sharee_data");
        if (text.isEmpty()) {
            text = "Wifi QR scanner app is a free app that supports all QR code formats. "
                    + "\n\n Get the best scanner app now: \n https://play.google.com/store/apps/details?id=" + getPackageName();
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(send, "Share via"));
        // Finishing right after starting the chooser leaves only the chooser on screen.
        finish();
    }
}
