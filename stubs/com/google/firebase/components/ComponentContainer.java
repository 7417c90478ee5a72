// Stand-in for Firebase's ComponentContainer (library-internal; bare declaration).
package com.google.firebase.components;

public interface ComponentContainer {
}
