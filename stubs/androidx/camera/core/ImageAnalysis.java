// Stand-in for CameraX's ImageAnalysis (androidx.camera.core): only its Analyzer interface is used;
// frames reach it from the camera provider stand-in (lifecycle.ProcessCameraProvider).
package androidx.camera.core;

public final class ImageAnalysis {
    public interface Analyzer {
        /** Receives one frame; the analyzer must close it. */
        void analyze(ImageProxy image);

        default void a() {
        }
    }
}
