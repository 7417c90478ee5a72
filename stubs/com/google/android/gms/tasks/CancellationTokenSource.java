// Stand-in for Google Play services Tasks' CancellationTokenSource: hands out a token and cancels it.
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    private volatile boolean canceled;
    private final CancellationToken token = new CancellationToken() {
        @Override
        public boolean isCancellationRequested() {
            return canceled;
        }
    };

    public CancellationToken getToken() {
        return token;
    }

    public void cancel() {
        canceled = true;
    }
}
