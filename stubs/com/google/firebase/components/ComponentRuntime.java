// Stand-in for Firebase's ComponentRuntime (library-internal; bare declaration of the static i_2 calls).
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class ComponentRuntime {
    public static void c(LazySet set, Provider<?> provider) {
    }
}
