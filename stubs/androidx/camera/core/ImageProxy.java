// Stand-in for CameraX's ImageProxy (androidx.camera.core): one camera frame. The camera stand-in
// (androidx.camera.lifecycle.ProcessCameraProvider) makes frames that carry JPEG data in a one-plane
// android.media.Image; close() hands the frame back to the provider.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

/**
 * A concrete class built from JPEG bytes, whereas CameraX's ImageProxy is an interface that also
 * offers getFormat, getPlanes and getCropRect.
 */
public class ImageProxy {
    private final ImageInfo imageInfo;
    private final JpegImage image;
    private final Consumer<ImageProxy> onClose;

    public ImageProxy(byte[] jpeg, int width, int height, int rotationDegrees, Consumer<ImageProxy> onClose) {
        this.image = new JpegImage(jpeg, width, height);
        this.imageInfo = new ImageInfo(rotationDegrees);
        this.onClose = onClose;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public Image getImage() {
        return image;
    }

    public void close() {
        onClose.accept(this);
    }

    /** The frame's rotation in degrees. */
    public static final class ImageInfo {
        private final int rotationDegrees;

        ImageInfo(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }
    }

    private static final class JpegImage extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        JpegImage(final byte[] jpeg, int width, int height) {
            this.width = width;
            this.height = height;
            final ByteBuffer buffer = ByteBuffer.wrap(jpeg);
            this.planes = new Plane[] {new Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            }};
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            // Always 0, whereas a camera Image carries its capture time.
            return 0;
        }

        public int getTransform() {
            return 0;
        }

        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }
}
