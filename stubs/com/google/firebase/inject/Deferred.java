// Stand-in for Firebase's inject Deferred and its DeferredHandler (library-internal; bare declaration).
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
