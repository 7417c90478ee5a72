// Stand-in for androidx.camera.core.SurfaceRequest (CameraX AAR). Library-internal use only (MapperDispatcher.kt).
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import surfaces.SurfaceReleaser;

public final class SurfaceRequest {
    /** The requested resolution. */
    public Size b;

    /** Provides the surface (provideSurface). */
    public void a(Surface surface, Executor executor, SurfaceReleaser releaser) {
    }
}
