// Stand-in for a CameraX camera2 workaround helper that waits for the repeating request to start
// (renamed workarounds.RepeatingRequestWaiter). Library-internal use only (ResolverDispatcher.kt kind 4).
package workarounds;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class RepeatingRequestWaiter {
    public CallbackToFutureAdapter.Completer<Object> completer;
}
