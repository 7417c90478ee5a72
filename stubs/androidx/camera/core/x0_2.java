// Stand-in for CameraX's Preview (androidx.camera.core, obfuscated x0_2): its SurfaceProvider
// interface (d_2). Library-internal use only (MapperDispatcher.kt).
package androidx.camera.core;

public final class x0_2 {
    public interface d_2 {
        void a(SurfaceRequest request);
    }
}
