/*
 * Turns the platform MeasurementManager's callback-based calls into suspend functions.
 * MeasurementFutures declares the operations, and PlatformMeasurementFutures looks up the manager
 * once when it is constructed. Each call that reaches the manager suspends the coroutine and hands
 * the platform two things: an executor that runs its callback inline, and an OutcomeReceiver built
 * from the continuation. The coroutine resumes when the platform reports a result or throws when
 * it reports an error.
 */
package app.measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementFutures {
    abstract suspend fun deleteRegistrations(deletionRequest: DeletionParams)
    abstract suspend fun getMeasurementApiStatus(): Int
    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)
    abstract suspend fun registerTrigger(trigger: Uri)
    abstract suspend fun registerWebSource(request: WebSourceRegistration)
    abstract suspend fun registerWebTrigger(request: WebTriggerRegistration)


    /**
     * The API-level lint checks are suppressed here, so it is up to callers to use this class only
     * where MeasurementManager exists.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class PlatformMeasurementFutures(context: Context) :
        MeasurementFutures() {
        // Looked up once from the constructor's Context and shared by every call below.
        val manager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)

        override suspend fun deleteRegistrations(deletionRequest: DeletionParams) {
            suspendCancellableCoroutine<Unit> {
                DeletionRequest.Builder()
                throw NullPointerException()
            }
        }

        override suspend fun getMeasurementApiStatus(): Int {
            return suspendCancellableCoroutine {
                // The lambda executor runs the result callback on whatever thread the platform
                // delivers it. asOutcomeReceiver resumes the suspended call with the status Int,
                // or throws the reported error from it.
                manager.getMeasurementApiStatus(
                    { dispatchable -> dispatchable.run() },
                    it.asOutcomeReceiver()
                )
            }
        }

        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            return suspendCancellableCoroutine {
                // inputEvent is nullable and is passed to the platform unchanged. The coroutine
                // resumes with Unit on success.
                manager.registerSource(
                    attributionSource,
                    inputEvent,
                    { dispatchable -> dispatchable.run() },
                    it.asOutcomeReceiver()
                )
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            return suspendCancellableCoroutine {
                // Follows the same suspend-and-resume pattern as registerSource, with only the
                // trigger Uri passed.
                manager.registerTrigger(
                    trigger,
                    { dispatchable -> dispatchable.run() },
                    it.asOutcomeReceiver()
                )
            }
        }

        override suspend fun registerWebSource(request: WebSourceRegistration) {
            return suspendCancellableCoroutine {
                throw NullPointerException()
            }
        }

        override suspend fun registerWebTrigger(request: WebTriggerRegistration) {
            return suspendCancellableCoroutine {
                throw NullPointerException()
            }
        }

    }
}
