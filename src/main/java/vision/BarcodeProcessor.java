/*
 * Fixes the detector base class to the result type List<p5.a_2> and gives each instance its own
 * scanner, created when the object is built. The constructor only forwards the Context to
 * VisionDetector.
 */
package vision;

import android.content.Context;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import java.util.List;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.scannerjava.VisionDetector;

/** The barcode detector: VisionDetector.processImage hands each image to its scanner. */
public final class BarcodeProcessor extends VisionDetector<List<p5.a_2>> {
    public final BarcodeScannerImpl scanner = new BarcodeScannerImpl();

    public BarcodeProcessor(Context context) {
        super(context);
    }
}
