// Stand-in for Google datatransport's Priority (library-internal; bare declaration).
package com.google.android.datatransport;

/**
 * Empty here, unlike the library's DEFAULT, VERY_LOW and HIGHEST.
 */
public enum Priority {
}
