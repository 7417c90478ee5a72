// Stand-in for Firebase's Event (library-internal; bare declaration).
package com.google.firebase.events;

public final class Event {
}
