// Stand-in for ML Kit's com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl. The detection
// itself (t5.e) is handed to ZXing; tasks run on one shared background thread, as ML Kit's do.
package com.google.mlkit.vision.barcode.internal;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class BarcodeScannerImpl {
    private static final Executor DETECTION_THREAD = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "barcode-detection");
        thread.setDaemon(true);
        return thread;
    });

    /** Closed. */
    public final AtomicBoolean c = new AtomicBoolean(false);
    /** Task runner. */
    public final TaskRunner d = new TaskRunner();
    /** Cancellation source of the tasks (nothing in the app cancels them). */
    public final CancellationTokenSource f = new CancellationTokenSource();
    /** Executor the detection runs on. */
    public final Executor g = DETECTION_THREAD;

    public static final class TaskRunner {
        /** Runs the callable on the executor; its value or exception completes the task. */
        public <T> Task<T> a(Executor executor, Callable<T> callable, CancellationToken token) {
            TaskCompletionSource<T> source = new TaskCompletionSource<>();
            executor.execute(() -> {
                try {
                    source.setResult(callable.call());
                } catch (Exception e) {
                    source.setException(e);
                }
            });
            return source.getTask();
        }
    }
}
