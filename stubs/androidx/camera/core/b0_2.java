// Stand-in for CameraX's ImageAnalysis (androidx.camera.core, obfuscated b0_2): only its Analyzer
// interface (a_2) is used; frames reach it from the camera provider stand-in (lifecycle.d_2).
package androidx.camera.core;

public final class b0_2 {
    /** ImageAnalysis.Analyzer. */
    public interface a_2 {
        /** Receives one frame; the analyzer must close it. */
        void c(h1_2 image);

        default void a() {
        }
    }
}
