// Stand-in for CameraX's ImageCapture (androidx.camera.core): only its capture callback class
// (OnImageCapturedCallback) is used.
package androidx.camera.core;

public final class ImageCapture {
    public abstract static class OnImageCapturedCallback {
        /**
         * Only onError exists; CameraX's callback also has onCaptureSuccess.
         */
        public void onError(ImageCaptureException exception) {
        }
    }
}
