// Stand-in for a CameraX camera2 session wrapper (androidx.camera.camera2.internal, obfuscated q0_2).
// Library-internal use only (ResolverDispatcher.kt kind 2).
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.b1_2;

import java.util.List;

public class q0_2 {
    public q0_2(CaptureSession captureSession, List<b1_2> surfaces) {
    }
}
