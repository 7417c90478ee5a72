/*
 * Serves MainActivity in two roles. As an Observer it receives the ProcessCameraProvider, stores
 * it on the activity and rebinds the camera. As an ImageAnalysis.Analyzer it sends each frame to
 * the activity's VisionDetector. analyze first pushes frame size and mirroring into the
 * GraphicOverlays once per overlayUpdatePending flag. It then drops the frame if the detector is
 * busy; otherwise it wraps the frame in an ML Kit InputImage and passes it to processImage. The
 * ImageProxy is closed right away for a dropped frame, or handed to a FrameCompleteListener on the
 * processing task.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Observer;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.internal.mlkit_vision_common.zzmu;
import com.google.mlkit.vision.common.InputImage;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.scannerjava.GraphicOverlays;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.scannerjava.VisionDetector;

import camera.FrameCompleteListener;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class CameraFrameAnalyzer implements Observer, ImageAnalysis.Analyzer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // The cast assumes the observed value is a ProcessCameraProvider. The provider is stored
        // even when canBindCamera refuses the rebind.
        ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) obj;
        activity.cameraProvider = processCameraProvider;

        if (activity.canBindCamera()) {
            try {
                ProcessCameraProvider currentProvider = activity.cameraProvider;
                if (currentProvider != null) {
                    // unbindAll clears every use case from the provider before the activity
                    // unbinds and binds its own. This way the rebind starts from an empty
                    // provider.
                    currentProvider.unbindAll();
                    activity.unbindCamera();
                    activity.bindCamera();
                }
            } catch (Exception ignored) {
                // Binding failures are ignored.
            }
        }
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        // Update the overlay's image size once after the camera was (re)bound.
        if (activity.overlayUpdatePending) {
            // 0 is CameraX's LENS_FACING_FRONT, so front-camera frames are marked mirrored for
            // drawing.
            boolean mirrored = (activity.lensFacing == 0);
            int width, height;
            int rotation = imageProxy.getImageInfo().getRotationDegrees();
            // At 90 or 270 degrees the buffer lies sideways, so width and height swap. For
            // example, a 640x480 buffer at rotation 90 gives an overlay size of 480x640.
            if (rotation == 0 || rotation == 180) {
                width = imageProxy.getWidth();
                height = imageProxy.getHeight();
            } else {
                width = imageProxy.getHeight();
                height = imageProxy.getWidth();
            }

            GraphicOverlays graphicOverlay = activity.graphicOverlay;
            com.google.android.gms.common.internal.Preconditions.checkArgument(width > 0, "image width must be positive");
            com.google.android.gms.common.internal.Preconditions.checkArgument(height > 0, "image height must be positive");
            // All four fields change together under the overlay's lock, so a draw never pairs a
            // new width with an old height. postInvalidate then requests a redraw from this non-UI
            // analyzer thread.
            synchronized (graphicOverlay.lock) {
                graphicOverlay.imageWidth = width;
                graphicOverlay.imageHeight = height;
                graphicOverlay.mirrored = mirrored;
                graphicOverlay.needsUpdate = true;
            }
            graphicOverlay.postInvalidate();
            // Clearing the flag means later frames skip this block until the activity sets it
            // again after a rebind.
            activity.overlayUpdatePending = false;
        }

        VisionDetector visionDetector = activity.visionDetector;
        GraphicOverlays graphicOverlay = activity.graphicOverlay;
        // This timestamp is taken before any conversion and is the one passed to processImage.
        long uptimeMs = SystemClock.elapsedRealtime();

        // While the detector is busy, the frame is closed at once and lost, so frames are skipped
        // rather than queued.
        if (visionDetector.busy) {
            imageProxy.close();
        } else {
            InputImage inputImage = null;

            Context context = graphicOverlay.getContext();
            Image image = imageProxy.getImage();
            int rotation = imageProxy.getImageInfo().getRotationDegrees();
            long autoLog = SystemClock.elapsedRealtime();

            // A null image, a rotation other than 0, 90, 180 or 270, or any format besides JPEG
            // and YUV_420_888 throws here, out of analyze, without closing imageProxy.
            Preconditions.checkNotNull(image, "Please provide a valid image");
            InputImage.checkRotation(rotation);

            Preconditions.checkArgument(
                    image.getFormat() == ImageFormat.JPEG
                            || image.getFormat() == ImageFormat.YUV_420_888,
                    "Only JPEG and YUV_420_888 are supported now");

            Image.Plane[] planes = image.getPlanes();
            int n;
            if (image.getFormat() == ImageFormat.JPEG) {
                // JPEG frames are decoded to a bitmap and rotated upright.
                n = image.getPlanes()[0].getBuffer().limit();
                Preconditions.checkArgument(image.getFormat() == ImageFormat.JPEG, "Only JPEG is supported now");
                Image.Plane[] jpegPlanes = image.getPlanes();
                if (jpegPlanes == null || jpegPlanes.length != 1) {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
                ByteBuffer buffer = jpegPlanes[0].getBuffer();
                ((Buffer) buffer).rewind();
                int remaining = buffer.remaining();
                byte[] bytes = new byte[remaining];
                buffer.get(bytes);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining);
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                Bitmap rotatedBitmap;
                // At rotation 0 the bitmap is used unrotated. Otherwise the matrix turns it by the
                // frame's rotation, and true enables filtering.
                if (rotation == 0) {
                    rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                }
                // The bitmap is already upright, so no rotation is passed with it.
                inputImage = new InputImage(rotatedBitmap);
            } else {
                // Every plane is rewound so the detector reads each one from its start.
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        ((Buffer) plane.getBuffer()).rewind();
                    }
                }

                int width = image.getWidth();
                int height = image.getHeight();
                // YUV frames keep their sensor orientation and carry the rotation alongside
                // instead.
                inputImage = new InputImage(image, width, height, rotation);
                // n is the first plane's limit times 3, divided by 2 in integer math. For example,
                // a limit of 307200 gives 460800.
                n = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }

            int format = image.getFormat();
            int width2 = image.getWidth();
            int height2 = image.getHeight();

            // Format, size, rotation, n and autoLog, the time taken before conversion, all go to
            // zzmu.zza in this order.
            zzmu.zza(zzms.zzb("vision-common"), format, 5, autoLog, height2, width2, n, rotation);

            // imageProxy is not closed on this path. It is handed to a FrameCompleteListener
            // attached to the returned task.
            visionDetector.processImage(inputImage, graphicOverlay, true, uptimeMs,
                    false)
                    .addOnCompleteListener(new FrameCompleteListener(imageProxy));
        }
    }

    public CameraFrameAnalyzer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * a() is implemented empty.
     */
    @Override
    public final void a() {
    }
}
