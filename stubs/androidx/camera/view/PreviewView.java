// Stand-in for androidx.camera.view.PreviewView (CameraX view AAR). Library-internal use only
// (ResolverDispatcher.kt kind 8): the type and its StreamState enum.
package androidx.camera.view;

public class PreviewView {
    public enum StreamState {
        /**
         * CameraX's enum also has IDLE, and its PreviewView is a View.
         */
        STREAMING
    }
}
