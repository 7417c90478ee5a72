// Stand-in for Firebase's Qualified (library-internal; bare declaration).
package com.google.firebase.components;

public final class Qualified {
}
