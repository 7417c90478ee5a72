// Stand-in for androidx.camera.core.CameraControl (CameraX AAR). Library-internal use only (CallbackDispatcher.kt kind 0).
package androidx.camera.core;

public interface CameraControl {
    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
