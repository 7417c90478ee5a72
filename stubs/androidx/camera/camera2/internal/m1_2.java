// Stand-in for a CameraX camera2 capture callback (androidx.camera.camera2.internal, obfuscated m1_2).
// Library-internal use only (CallbackDispatcher.kt kind 0).
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class m1_2 {
    public m1_2(CallbackToFutureAdapter.Completer<Object> completer) {
    }
}
