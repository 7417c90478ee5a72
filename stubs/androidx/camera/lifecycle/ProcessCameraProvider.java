// Stand-in for CameraX's ProcessCameraProvider (androidx.camera.lifecycle). The
// camera is a device, so there is none: when an analyzer is bound, the frames come from the picture
// file named by the system property "camera.frames" (e.g. -Dcamera.frames=/path/to/code.png). The
// picture is JPEG-encoded once and delivered as JPEG frames on the main thread, the next frame
// FRAME_INTERVAL_MS after the previous one is closed (one frame at a time, as ImageAnalysis does).
// With no property, or no readable picture at that path, no frame is delivered.
package androidx.camera.lifecycle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class ProcessCameraProvider {
    static final long FRAME_INTERVAL_MS = 200;

    /** The process-wide provider. */
    public static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public CameraX cameraX;

    private Handler handler;
    private ImageAnalysis.Analyzer analyzer;
    private byte[] jpeg;
    private int width;
    private int height;
    /** The frame out with the analyzer, until it is closed. */
    private ImageProxy pending;

    /**
     * Binds an image analysis use case running this analyzer (stands in for bindToLifecycle with
     * an ImageAnalysis whose analyzer is set). Replaces what was bound before.
     */
    public void bindAnalyzer(ImageAnalysis.Analyzer frameAnalyzer) {
        // Replaces the earlier binding, whereas CameraX's bindToLifecycle adds use cases to those
        // already bound.
        unbindAll();
        String path = System.getProperty("camera.frames");
        if (path == null) {
            return;
        }
        // Read as bytes: BitmapFactory.decodeFile goes through a FileDescriptor, which Robolectric's
        // native graphics cannot open without --add-opens java.base/java.io.
        byte[] file;
        try {
            file = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            return;
        }
        Bitmap picture = BitmapFactory.decodeByteArray(file, 0, file.length);
        if (picture == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Frames are JPEG, whereas ImageAnalysis delivers YUV_420_888 by default.
        picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        jpeg = out.toByteArray();
        width = picture.getWidth();
        height = picture.getHeight();
        analyzer = frameAnalyzer;
        handler = new Handler(Looper.getMainLooper());
        handler.post(this::deliverFrame);
    }

    /** Stops the frames. */
    public void unbindAll() {
        analyzer = null;
        pending = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void deliverFrame() {
        if (analyzer == null) {
            return;
        }
        // Rotation is always 0, unlike CameraX's reported frame rotation.
        pending = new ImageProxy(jpeg, width, height, 0, this::frameClosed);
        analyzer.analyze(pending);
    }

    private void frameClosed(ImageProxy frame) {
        if (frame == pending) {
            pending = null;
            // CameraX does not wait a fixed interval; it hands over the next available frame.
            handler.postDelayed(this::deliverFrame, FRAME_INTERVAL_MS);
        }
    }
}
