// Stand-in for a CameraX camera2 session-config updater (androidx.camera.camera2.internal,
// obfuscated q_2). Library-internal use only (ResolverDispatcher.kt kind 0).
package androidx.camera.camera2.internal;

import java.util.concurrent.Executor;

public class q_2 {
    public Executor c;
}
