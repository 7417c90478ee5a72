// Stand-in for CameraX view's surface-release callback (renamed surfaces.SurfaceReleaser).
// Library-internal use only (MapperDispatcher.kt).
package surfaces;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceReleaser {
    public SurfaceReleaser(Surface surface, SurfaceTexture surfaceTexture) {
    }
}
