// Stand-in for Google UMP's FormError: why a consent update or form failed (never made here: no update
// or form fails).
package com.google.android.ump;

public abstract class FormError {
    public abstract String getMessage();
}
