// Stand-in for Firebase Sessions' SessionEvent (library-internal; bare declaration).
package com.google.firebase.sessions;

public final class SessionEvent {
}
