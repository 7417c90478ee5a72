/*
 * Pairs a target with a kind so one class can stand in for many callbacks. apply and
 * attachCompleter branch on dispatchKind, while the other methods cast dispatchTarget to one fixed
 * type. The paths start a processing capture session, publish the CameraX instance, mark a preview
 * as streaming, reset the event store's dropped-event data, react to a single permission grant and
 * hand completers to CameraX futures. A kind paired with a target of the wrong type fails with
 * ClassCastException when the callback runs.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.CameraX
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter

import cameracontrol.CaptureRequestOptionsControl
import eventstore.EventStore
import eventstore.StoreAction
import functions.Mapper
import sync.SyncGuard
import workarounds.RepeatingRequestWaiter

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.QRBarcodeSaveActivity

import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Arrays

// One callback object whose behaviour is chosen by dispatchKind.
class ResolverDispatcher(
    @JvmField val dispatchTarget: Any?,
    @JvmField val dispatchKind: Int
) : CallbackToFutureAdapter.Resolver<Any?>, Mapper<Any?, Any?>, androidx.camera.core.y0_2.e,
    SyncGuard.CriticalSection<Any?>, EventStore.Function<Any?, Any?>, Deferred.DeferredHandler<Any?>,
    SuccessContinuation<Any?, Any?>, ActivityResultCallback<Any?> {

    override fun apply(o: Any?): Any? {
        when (dispatchKind) {
            // Kind 2 requires the session to be in SESSION_INITIALIZED, and every surface from
            // session.h must be a b1_2, as the check messages state.
            2 -> {
                val session = dispatchTarget as ProcessingCaptureSession
                val captureSession = session.d
                kotlin.reflect.p_2.t(
                    session.j == ProcessingCaptureSession.ProcessorState.SESSION_INITIALIZED,
                    "Invalid state state:" + session.j
                )
                val list = session.h.b()
                val list2 = ArrayList<androidx.camera.core.impl.b1_2>()
                for (surface in list) {
                    kotlin.reflect.p_2.t(
                        surface is androidx.camera.core.impl.b1_2,
                        "Surface must be SessionProcessorSurface"
                    )
                    list2.add(surface as androidx.camera.core.impl.b1_2)
                }
                session.g = q0_2(captureSession, list2)
                session.a_5.g()
                // The state moves to ON_CAPTURE_SESSION_STARTED before the stored config and
                // pending requests are replayed, so those calls already see the started state.
                session.j = ProcessingCaptureSession.ProcessorState.ON_CAPTURE_SESSION_STARTED
                val sessionConfig = session.f
                if (sessionConfig != null) {
                    session.e(sessionConfig)
                }
                if (session.k != null) {
                    val pending = Arrays.asList(session.k)
                    // k is cleared before c runs, so the pending requests are replayed once and
                    // not kept for a later start.
                    session.k = null
                    session.c(pending)
                }
                return null
            }
            7 -> {
                val context = dispatchTarget as Context
                val cameraX = o as CameraX
                // Kind 7 stores the CameraX in the singleton provider and returns that same
                // instance, so every caller shares one provider.
                val provider = androidx.camera.lifecycle.ProcessCameraProvider.INSTANCE
                provider.cameraX = cameraX
                androidx.camera.core.impl.utils.c_2.a(context)
                return provider
            }
            8 -> {
                val view = dispatchTarget as androidx.camera.view.a_2
                view.a(PreviewView.StreamState.STREAMING)
                return null
            }
            else -> {
                // The default kind, used with an SQLiteDatabase, first deletes every dropped-event
                // row and then stamps last_metrics_upload_ms with the store clock's current time.
                val store = dispatchTarget as EventStore
                val database = o as SQLiteDatabase
                database.compileStatement("DELETE FROM log_event_dropped").execute()
                database
                    .compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()
                    )
                    .execute()
                return null
            }
        }
    }

    /**
     * Single-permission twin of CallbackDispatcher's map-based handler: a denial does nothing, a
     * grant runs the pending share, save or add action, and any other pending action is ignored.
     */
    override fun onActivityResult(o: Any?) {
        val activity = dispatchTarget as QRBarcodeSaveActivity
        val granted = o as Boolean
        if (granted) {
            if (activity.pendingAction == "share") {
                activity.shareImage()
            } else if (activity.pendingAction == "save") {
                activity.checkAndRequestPermissions()
            } else if (activity.pendingAction == "add") {
                activity.addImageLauncher.launch("image/*")
            }
        }
    }

    /**
     * Each branch returns a label for the future. Kinds 0 and 5 queue a RunnableDispatcher
     * carrying the target and the completer on the target's executor, while the other kinds only
     * store the completer on the target.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (dispatchKind) {
            0 -> {
                val updater = dispatchTarget as q_2
                val task = RunnableDispatcher(1, updater, completer)
                updater.c.execute(task)
                return "updateSessionConfigAsync"
            }
            1 -> {
                (dispatchTarget as f0_2.e).a = completer
                return "waitFor3AResult"
            }
            4 -> {
                val waiter = dispatchTarget as RepeatingRequestWaiter
                waiter.completer = completer
                return "WaitForRepeatingRequestStart[$waiter]"
            }
            5 -> {
                val control = dispatchTarget as CaptureRequestOptionsControl
                val task = RunnableDispatcher(9, control, completer)
                control.executor.execute(task)
                return "clearCaptureRequestOptions"
            }
            else -> {
                (dispatchTarget as androidx.camera.view.e).k.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * Returns the store action's own result unchanged.
     */
    override fun execute(): Any? {
        return (dispatchTarget as StoreAction).run()
    }

    override fun handle(provider: Provider<Any?>) {
        AnalyticsDeferredProxy.a(dispatchTarget as AnalyticsDeferredProxy, provider)
    }

    override fun then(o: Any?): Task<Any?> {
        return ConfigRealtimeHttpClient.a(dispatchTarget as HttpURLConnection, o as InstallationTokenResult)
    }
}
