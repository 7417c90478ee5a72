/*
 * Draws one fixed bitmap through the overlay's current transformMatrix, so it picks up the
 * overlay's scale, centering offset and optional mirroring.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.scannerjava;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapGraphic extends GraphicOverlays.Graphic {

    public final Bitmap bitmap;
    public BitmapGraphic(GraphicOverlays overlay , Bitmap bitmap){
        super(overlay);
        this.bitmap = bitmap;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap,overlay.transformMatrix,null);
    }
}
