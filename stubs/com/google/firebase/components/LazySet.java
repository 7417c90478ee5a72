// Stand-in for Firebase's LazySet (library-internal; bare declaration).
package com.google.firebase.components;

public final class LazySet {
}
