// Stand-in for CameraX camera2-interop's Camera2CameraControl (renamed cameracontrol.CaptureRequestOptionsControl).
// Library-internal use only (ResolverDispatcher.kt kind 5).
package cameracontrol;

import java.util.concurrent.Executor;

public class CaptureRequestOptionsControl {
    public Executor executor;
}
