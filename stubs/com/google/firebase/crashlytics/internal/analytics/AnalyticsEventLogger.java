// Stand-in for Crashlytics' AnalyticsEventLogger (library-internal; bare declaration).
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
