// Stand-in for Google Play services Tasks' CancellationToken: tells whether cancellation was asked for.
package com.google.android.gms.tasks;

public abstract class CancellationToken {
    public abstract boolean isCancellationRequested();
}
