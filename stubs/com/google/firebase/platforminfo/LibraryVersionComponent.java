// Stand-in for Firebase's LibraryVersionComponent and its VersionExtractor (library-internal; bare declaration).
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
