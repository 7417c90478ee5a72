/*
 * Scans again by rebinding the host activity's camera. start() unbinds and binds again only when a
 * camera provider exists and the activity allows binding; otherwise it does nothing.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.scannerjava;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.MainActivity;

/** The camera area of the scanner screen; start() scans again after a code was found. */
public final class ScannerView extends FrameLayout {

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // The view's context has to be the MainActivity itself; any other context makes this cast
        // throw.
        MainActivity activity = (MainActivity) getContext();
        if (activity.cameraProvider != null && activity.canBindCamera()) {
            activity.unbindCamera();
            activity.bindCamera();
        }
    }
}
