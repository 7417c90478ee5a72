// Stand-in for kotlin.reflect.p_2, a shrunk class merging small library helpers: t = checkState,
// N = checkArgument (androidx.core.util.Preconditions) and c0 = CameraX's direct executor.
package kotlin.reflect;

import java.util.concurrent.Executor;

public final class p_2 {
    private static final Executor DIRECT = Runnable::run;

    private p_2() {
    }

    public static void t(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void N(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Runs each task at once on the calling thread. */
    public static Executor c0() {
        return DIRECT;
    }
}
