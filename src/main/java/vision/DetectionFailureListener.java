/*
 * Implements the task failure callback with a switch on kind, which decides how target and value
 * are cast and used. Only kind 5 does anything; for any other kind onFailure returns without
 * effect.
 */
package vision;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.scannerjava.GraphicOverlays;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.scannerjava.VisionDetector;

/**
 * Failure listener chosen by kind. Kind 5 (VisionDetector.processImage): target is the detector,
 * value its overlay; the failed detection is logged, the overlay cleared and the detector freed for
 * the next frame.
 */
public final class DetectionFailureListener implements OnFailureListener {
    private final int kind;
    private final Object target;
    private final Object value;

    public DetectionFailureListener(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onFailure(Exception e) {
        if (kind == 5) {
            VisionDetector detector = (VisionDetector) target;
            GraphicOverlays overlay = (GraphicOverlays) value;
            Log.e("VisionDetector", "Barcode detection failed", e);
            // The list is cleared while holding overlay.lock, so the clear cannot interleave with
            // any other access that synchronizes on the same monitor.
            synchronized (overlay.lock) {
                overlay.graphics.clear();
            }
            // postInvalidate may be called from any thread, so the redraw request works whichever
            // executor runs this callback.
            overlay.postInvalidate();
            // busy is the same flag DetectionSuccessListener checks and sets. Clearing it after a
            // failure lets a later successful frame be handled.
            detector.busy = false;
        }
    }
}
