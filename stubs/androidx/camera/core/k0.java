// Stand-in for CameraX's ImageCapture (androidx.camera.core, obfuscated k0): only its capture
// callback class (i_2, OnImageCapturedCallback) is used.
package androidx.camera.core;

public final class k0 {
    public abstract static class i_2 {
        /** onError. */
        public void a(ImageCaptureException exception) {
        }
    }
}
