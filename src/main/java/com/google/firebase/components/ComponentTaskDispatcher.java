/*
 * Packs one of two deferred tasks and its two arguments into a Runnable, so the work can be handed
 * to an executor and run later. The kind fixed at construction picks the task, and d and f are
 * cast to that task's argument types only when run is called.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class ComponentTaskDispatcher implements Runnable {
    public final int c;
    public final Object d;
    public final Object f;

    public ComponentTaskDispatcher(int kind, Object target, Object value) {
        this.c = kind;
        this.d = target;
        this.f = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The kind chosen at construction selects which task runs.
        switch (this.c) {
            case 0:
                ComponentRuntime.c((LazySet) this.d, (Provider) this.f);
                break;
            // Every kind other than 0 runs the EventBus task, so d must then be a Map.Entry and f
            // an Event, or the casts throw.
            default:
                EventBus.a((Map.Entry) this.d, (Event) this.f);
                break;
        }
    }
}
