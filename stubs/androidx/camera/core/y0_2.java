// Stand-in for a CameraX image reader class (androidx.camera.core, obfuscated y0_2). Library-internal
// use only (CallbackDispatcher.kt, ResolverDispatcher.kt).
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class y0_2 {
    public final Object a = new Object();
    public CallbackToFutureAdapter.Completer<Object> k;

    public interface e {
    }
}
