// Stand-in for Firebase's inject Provider (library-internal; bare declaration).
package com.google.firebase.inject;

public interface Provider<T> {
}
