// Stand-in for Firebase A/B Testing's AbtRegistrar (library-internal; bare declaration).
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public final class AbtRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
