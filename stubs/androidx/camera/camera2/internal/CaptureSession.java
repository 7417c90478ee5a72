// Stand-in for androidx.camera.camera2.internal.CaptureSession (CameraX camera2 AAR).
// Library-internal use only (CallbackDispatcher.kt kind 1).
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CaptureSession {
    /** Lock. */
    public final Object a = new Object();
    /** Release completer. */
    public CallbackToFutureAdapter.Completer<Object> n;
}
