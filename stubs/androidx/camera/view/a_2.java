// Stand-in for a CameraX view stream-state observer (androidx.camera.view, obfuscated a_2).
// Library-internal use only (ResolverDispatcher.kt kind 8).
package androidx.camera.view;

public class a_2 {
    public void a(PreviewView.StreamState state) {
    }
}
