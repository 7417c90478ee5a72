/*
 * CameraX in-memory capture callback that handles only failures, by logging the exception message
 * under the "Camera" tag.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

public final class ImageCaptureErrorCallback extends ImageCapture.OnImageCapturedCallback {

    public final Activity activity;

    public ImageCaptureErrorCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(@NonNull ImageCaptureException exception) {
    // Only the message is logged, not the stack trace, and nothing is shown to the user.
    Log.d("Camera", "Error capturing image: " + exception.getMessage());
    }
}
