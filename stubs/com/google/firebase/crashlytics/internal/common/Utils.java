// Stand-in for Crashlytics' common Utils (library-internal; bare declaration).
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class Utils {
    public static Object a(CountDownLatch latch, Task<?> task) {
        return null;
    }
}
