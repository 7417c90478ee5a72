// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common.InputImage):
// a picture to scan, either a Bitmap or a camera Image (YUV_420_888) with its rotation.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

public final class InputImage {
    public final int width;
    public final int height;
    public final Bitmap bitmap;
    public final Image image;

    public InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.image = null;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    /**
     * The rotation is checked but not stored, while ML Kit keeps it for getRotationDegrees and
     * uses it in detection.
     */
    public InputImage(Image image, int width, int height, int rotation) {
        checkRotation(rotation);
        this.bitmap = null;
        this.image = image;
        this.width = width;
        this.height = height;
    }

    /** Checks a rotation in degrees. */
    public static void checkRotation(int rotation) {
        if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
    }
}
