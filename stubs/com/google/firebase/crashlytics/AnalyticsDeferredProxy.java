// Stand-in for Crashlytics' AnalyticsDeferredProxy (library-internal; bare declaration).
package com.google.firebase.crashlytics;

import android.os.Bundle;

import com.google.firebase.inject.Provider;

public final class AnalyticsDeferredProxy {
    public static void a(AnalyticsDeferredProxy proxy, Provider<?> provider) {
    }

    public static void b(AnalyticsDeferredProxy proxy, String name, Bundle params) {
    }
}
