/*
 * Inflates activity_main once and looks up the scanner, the overlay and the ad container; the
 * caller then uses root as the content view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.scannerjava.GraphicOverlays;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.scannerjava.ScannerView;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

/** Views of activity_main (the scanner screen). */
public final class ActivityMainBinding {
    public final View root;
    public final ScannerView scanner;
    public final GraphicOverlays graphicOverlay;
    public final FrameLayout adContainer;

    private ActivityMainBinding(View root) {
        this.root = root;
        // findViewById returns null when the id is not in the layout, so a missing view leaves its
        // field null.
        this.scanner = root.findViewById(R.id.scanner);
        this.graphicOverlay = root.findViewById(R.id.graphic_overlay);
        this.adContainer = root.findViewById(R.id.ad_container);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's root
        // unattached, and no layout params are generated for it from a parent.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
