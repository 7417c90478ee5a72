// Stand-in for Firebase Sessions' EventGDTLogger (library-internal; bare declaration).
package com.google.firebase.sessions;

public final class EventGDTLogger {
    public static Object a(EventGDTLogger logger, SessionEvent event) {
        return null;
    }
}
