// Stand-in for Google datatransport's LogEventDropped and its Reason (library-internal; bare declaration).
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    /**
     * Only one of the library's reasons is defined here.
     */
    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
