// Stand-in for androidx.core.os.OutcomeReceiverKt (AndroidX core-ktx): adapts a coroutine
// continuation to the platform OutcomeReceiver callback. Typed on Continuation<*> so it also fits
// callers whose continuation type differs from the receiver's result type (result is passed on as is).
package androidx.core.os

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** The continuation is resumed with the result, or with the error. */
@Suppress("UNCHECKED_CAST")
fun <R, E : Throwable> Continuation<*>.asOutcomeReceiver(): OutcomeReceiver<R, E> {
    val continuation = this as Continuation<R>
    // AndroidX resumes only on the first callback; this stub resumes on every one.
    return object : OutcomeReceiver<R, E> {
        override fun onResult(result: R) {
            continuation.resume(result)
        }

        override fun onError(error: E) {
            continuation.resumeWithException(error)
        }
    }
}
