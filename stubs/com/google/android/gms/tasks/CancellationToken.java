// Stand-in for Google Play services Tasks' CancellationToken: the token a task runner is handed
// (nothing here cancels, so it carries no state).
package com.google.android.gms.tasks;

public class CancellationToken {
    CancellationToken() {
    }
}
