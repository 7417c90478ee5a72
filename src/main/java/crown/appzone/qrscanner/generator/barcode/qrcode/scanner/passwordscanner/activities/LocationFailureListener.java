/*
 * Failure handler for the last-location request in QRActivity. It logs the exception under the
 * "FadeMove" tag and shows a short toast, leaving the form untouched.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public final class LocationFailureListener implements OnFailureListener {
    public final QRActivity activity;

    public LocationFailureListener(QRActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        Log.e("FadeMove", "Error getting last known location", exc);
        Toast.makeText(activity, "Error getting last known location", Toast.LENGTH_SHORT).show();
    }
}
