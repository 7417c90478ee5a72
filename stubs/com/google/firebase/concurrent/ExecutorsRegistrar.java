// Stand-in for Firebase's ExecutorsRegistrar (library-internal; bare declaration).
package com.google.firebase.concurrent;

import com.google.firebase.components.ComponentContainer;

public final class ExecutorsRegistrar {
    public static Object f(ComponentContainer container) {
        return null;
    }
}
