/*
 * Forwards each command unchanged to the executor given at construction. It adds no queuing or
 * thread switch of its own, so the thread that runs listeners depends entirely on that executor.
 */
package vision;

import java.util.concurrent.Executor;

/** Runs the detector's listeners on the wrapped executor (the main thread). */
public final class ExecutorWrapper implements Executor {
    private final Executor executor;

    public ExecutorWrapper(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
