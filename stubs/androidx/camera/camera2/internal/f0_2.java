// Stand-in for CameraX's Camera2CapturePipeline (androidx.camera.camera2.internal, obfuscated f0_2).
// Library-internal use only (CallbackDispatcher.kt kind 0, ResolverDispatcher.kt kind 1). The helper types Camera, Control,
// Submitter and Flags only give the fields the dispatchers reach through a type.
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.u_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

public class f0_2 {
    /** AE pre-capture task. */
    public static class a_2 {
        public Camera a;
        public Flags b;
    }

    /** 3A result waiter. */
    public static class e {
        public CallbackToFutureAdapter.Completer<Object> a;
    }

    public static class Camera {
        public Control h;
    }

    public static class Control {
        public boolean d;
        public int e;
        public Submitter a;
    }

    public static class Submitter {
        public void t(List<u_2> captureConfigs) {
        }
    }

    public static class Flags {
        public boolean b;
    }
}
