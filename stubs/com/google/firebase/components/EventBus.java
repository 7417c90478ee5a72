// Stand-in for Firebase's EventBus (library-internal; bare declaration of the static i_2 calls).
package com.google.firebase.components;

import com.google.firebase.events.Event;

import java.util.Map;

public final class EventBus {
    public static void a(Map.Entry<?, ?> handler, Event event) {
    }
}
