// Stand-in for androidx.camera.camera2.internal.ProcessingCaptureSession (CameraX camera2 AAR).
// Library-internal use only (ResolverDispatcher.kt kind 2). SessionConfig and SessionProcessor only give the
// fields h and a_5 a type.
package androidx.camera.camera2.internal;

import java.util.List;

public class ProcessingCaptureSession {
    public enum ProcessorState {
        SESSION_INITIALIZED,
        ON_CAPTURE_SESSION_STARTED
    }

    public CaptureSession d;
    public ProcessorState j;
    public SessionConfig h;
    public q0_2 g;
    public SessionProcessor a_5;
    /** Pending session config, may be null. */
    public Object f;
    /** Pending capture configs, may be null. */
    public Object k;

    public void e(Object sessionConfig) {
    }

    public void c(List<?> captureConfigs) {
    }

    public static class SessionConfig {
        /** getSurfaces(). */
        public List<Object> b() {
            return null;
        }
    }

    public static class SessionProcessor {
        public void g() {
        }
    }
}
