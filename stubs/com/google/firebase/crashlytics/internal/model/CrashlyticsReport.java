// Stand-in for Crashlytics' CrashlyticsReport (library-internal; bare declaration).
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
}
