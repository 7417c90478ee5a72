// Stand-in for Crashlytics' CrashlyticsWorker (library-internal; bare declaration).
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.Task;

public final class CrashlyticsWorker {
    public static Object a(Runnable runnable, Task<?> task) {
        return null;
    }
}
