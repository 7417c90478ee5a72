// Stand-in for Google Play services Tasks' Continuation (implemented by CallbackDispatcher; no Task method takes it here).
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
