// Stand-in for Firebase's ComponentFactory (library-internal; bare declaration).
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
