// Stand-in for androidx.core.os.OutcomeReceiverKt (AndroidX core-ktx): adapts a coroutine
// continuation to the platform OutcomeReceiver callback. Typed on Continuation<*> so it also fits
// callers whose continuation type differs from the receiver's result type (result is passed on as is).
package androidx.core.os

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** The continuation is resumed once: with the first result, or with the first error. */
@Suppress("UNCHECKED_CAST")
fun <R, E : Throwable> Continuation<*>.asOutcomeReceiver(): OutcomeReceiver<R, E> {
    val continuation = this as Continuation<R>
    val resumed = AtomicBoolean(false)
    return object : OutcomeReceiver<R, E> {
        override fun onResult(result: R) {
            if (resumed.compareAndSet(false, true)) {
                continuation.resume(result)
            }
        }

        override fun onError(error: E) {
            if (resumed.compareAndSet(false, true)) {
                continuation.resumeWithException(error)
            }
        }
    }
}
