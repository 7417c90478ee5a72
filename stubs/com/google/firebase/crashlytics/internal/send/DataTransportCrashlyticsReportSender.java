// Stand-in for Crashlytics' DataTransportCrashlyticsReportSender (library-internal; bare declaration).
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class DataTransportCrashlyticsReportSender {
    public static Object a(CrashlyticsReport report) {
        return null;
    }
}
