// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common.InputImage, obfuscated s5.a_2):
// a picture to scan, either a Bitmap or a camera Image (YUV_420_888) with its rotation.
package s5;

import android.graphics.Bitmap;
import android.media.Image;

public final class a_2 {
    /** Width. */
    public final int c;
    /** Height. */
    public final int d;
    public final Bitmap bitmap;
    public final Image image;

    public a_2(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.image = null;
        this.c = bitmap.getWidth();
        this.d = bitmap.getHeight();
    }

    public a_2(Image image, int width, int height, int rotation) {
        b(rotation);
        this.bitmap = null;
        this.image = image;
        this.c = width;
        this.d = height;
    }

    /** Checks a rotation in degrees. */
    public static void b(int rotation) {
        if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
    }
}
