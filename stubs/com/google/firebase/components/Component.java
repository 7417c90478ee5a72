// Stand-in for Firebase's Component (library-internal; bare declaration of the statics a_2 calls).
package com.google.firebase.components;

public final class Component {
    public static Object c(Object instance, ComponentContainer container) {
        return null;
    }

    public static Object d(Object instance, ComponentContainer container) {
        return null;
    }
}
