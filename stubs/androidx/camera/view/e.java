// Stand-in for CameraX's TextureView implementation (androidx.camera.view, obfuscated e).
// Library-internal use only (ResolverDispatcher.kt).
package androidx.camera.view;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public class e {
    public final AtomicReference<CallbackToFutureAdapter.Completer<Object>> k = new AtomicReference<>();
}
