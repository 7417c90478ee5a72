/*
 * Pairs a target object with a kind number so one class can act as many different callbacks. Each
 * interface method casts dispatchTarget to the type it needs, and apply, attachCompleter and then
 * also branch on dispatchKind. The paths cover event-store cursor rows, CameraX capture futures,
 * the splash screen's purchase check, permission results, language picking, map centring and
 * Firebase forwarding. Both fields are fixed at construction, so whoever builds an instance must
 * pair each kind with a target of the matching type, or the cast throws ClassCastException when
 * the callback fires.
 */
package androidx.camera.camera2.internal

import android.database.Cursor
import android.hardware.camera2.CaptureRequest
import android.location.Location
import android.os.Bundle
import android.util.Log

import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent

import cameraoptions.CaptureOptions
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.QRActivity
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.QRBarcodeSaveActivity
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.SelectLanguageActivity
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.SplashActivity
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.adapter.LangAdapter
import eventstore.EventStore
import billing.PurchaseQueryListener
import utils.BundleUtils
import app.ads.AdHelper
import transport.EventTransformer

import java.util.Collections
import java.util.Locale
import java.util.concurrent.CountDownLatch

// One callback object whose behaviour is chosen by dispatchKind.
class CallbackDispatcher(
    @JvmField val dispatchTarget: Any?,
    @JvmField val dispatchKind: Int
) : CallbackToFutureAdapter.Resolver<Any?>, androidx.camera.core.ImageAnalysis.Analyzer,
    EventStore.Function<Any?, Any?>, AnalyticsEventLogger, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>, EventTransformer<Any?, Any?>, OnSuccessListener<Any?>,
    ActivityResultCallback<Any?>, LangAdapter.LangSelectionCallback, PurchaseQueryListener {

    /**
     * Kind 6 reads each cursor row with column 0 as an int count and column 1 as a string, and
     * records them against the target store with reason MESSAGE_TOO_OLD; its result is always
     * null.
     */
    override fun apply(o: Any?): Any? {
        when (dispatchKind) {
            6 -> {
                val store = dispatchTarget as EventStore
                val cursor = o as Cursor
                // The loop runs the cursor to its end: an empty cursor records nothing, and the
                // cursor is not closed here.
                while (cursor.moveToNext()) {
                    val i2 = cursor.getInt(0)
                    val string = cursor.getString(1)
                    store.recordDroppedEvents(i2, LogEventDropped.Reason.MESSAGE_TOO_OLD, string)
                }
                return null
            }
            else -> return EventGDTLogger.a(dispatchTarget as EventGDTLogger, o as SessionEvent) // EventGDTLogger
        }
    }

    /**
     * Receives the name-to-grant map from RequestMultiplePermissions; for each granted entry, the
     * activity's pendingAction string picks what runs, while denied entries and unknown actions do
     * nothing.
     */
    override fun onActivityResult(o: Any?) {
        val activity = dispatchTarget as QRBarcodeSaveActivity
        val map = o as Map<*, *>
        for (entry in map.entries) {
            if (entry.value as Boolean) {
                if (activity.pendingAction == "share") {
                    activity.shareImage()
                } else if (activity.pendingAction == "save") {
                    activity.checkAndRequestPermissions()
                } else if (activity.pendingAction == "add") {
                    activity.addImageLauncher.launch("image/*")
                }
            }
        }
    }

    /**
     * Delegates every frame to the target whatever the kind, so the target must itself be an
     * ImageAnalysis.Analyzer.
     */
    override fun analyze(image: androidx.camera.core.ImageProxy) {
        val analyzer = dispatchTarget as androidx.camera.core.ImageAnalysis.Analyzer
        analyzer.analyze(image)
    }

    /**
     * The returned string labels the future being built. Kind 0 starts an auto-exposure
     * precapture, kind 1 registers a capture session's release completer, and every other kind
     * hands the completer to setCompleter.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (dispatchKind) {
            0 -> {
                val owner = dispatchTarget as f0_2.a_2
                val control = owner.a.h
                // When control.d is false, the future fails at once with
                // OperationCanceledException and no request is submitted.
                if (!control.d) {
                    completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    // On the active path the completer is not completed here; it only travels
                    // inside the one-element config list submitted through control.a.t.
                    val builder = androidx.camera.core.impl.u_2.a_2()
                    builder.c = control.e
                    builder.e = true
                    val options =
                        androidx.camera.core.impl.q0_2.z()
                    val key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
                    // CONTROL_AE_PRECAPTURE_TRIGGER_START
                    val integer = 1
                    options.C(
                        CaptureOptions.optionFor(key),
                        integer
                    )
                    builder.c(CaptureOptions(androidx.camera.core.impl.u0_2.y(options)))
                    builder.b(m1_2(completer))
                    control.a.t(Collections.singletonList(builder.d()))
                }
                // This runs on both paths, so owner.b.b is set even when the future was failed as
                // cancelled.
                owner.b.b = true
                return "AePreCapture"
            }
            1 -> {
                val session = dispatchTarget as CaptureSession
                // Holding session.a makes the null check and the store of n one step, so two
                // release calls through this path cannot both pass the check.
                synchronized(session.a) {
                    kotlin.reflect.p_2.N(
                        session.n == null,
                        "Release completer expected to be null"
                    )
                    session.n = completer
                    return "Release[session=$session]"
                }
            }
            else -> {
                // Every kind except 0 and 1 lands here, so their target must be the y0_2 type that
                // setCompleter casts to.
                setCompleter(completer)
                return "ProcessingImageReader-close"
            }
        }
    }

    /**
     * Decides on the splash screen whether the user counts as a buyer. An empty purchase list
     * stores purchase=false; otherwise every purchase whose product list contains MyApp.inAppKey
     * stores a value according to its state a(). Each outcome appends a line to log.txt and logs
     * its analytics event while its flag in the "PREFERENCE" file reads true, which it does when
     * the key is absent. That file is separate from the "prefs" file that AdHelper.savePref
     * writes.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
        val activity = dispatchTarget as SplashActivity
        if (list.size == 0) {
            // Mode 0 is Context.MODE_PRIVATE.
            val sharedPreferences = activity.getSharedPreferences("PREFERENCE", 0)
            if (sharedPreferences.getBoolean(
                    "size_0_splash_sublist",
                    true
                )
            ) {
                val bundle = BundleUtils.createBundle(
                    sharedPreferences,
                    "size_0_splash_sublist",
                    false,
                    "size_0_splash_sublist",
                    "size_0_splash_sublist"
                )
                MyApp.analytics.logEvent("size_0_splash_sublist", bundle)
                Log.d("112233", "size_0_splash_sublist")
            }
            AdHelper.appendText(activity, "size_0_splash_sublist.\n")
            // The boxed FALSE still matches savePref's Boolean branch, so a boolean is stored
            // under "purchase".
            AdHelper.savePref(activity, "purchase", java.lang.Boolean.FALSE)
        } else {
            for (purchase in list) {
                val size = purchase.b().size
                if (size >= 0) {
                    var index = 0
                    while (index < size) {
                        // Only entries equal to MyApp.inAppKey are handled; when several purchases
                        // match, each writes "purchase" in list order and the last write stands.
                        if (MyApp.inAppKey == purchase.b()[index]) {
                            val optLong = purchase.c.optLong("purchaseTime")
                            var parseLong = activity.validityPeriod.toLong()
                            // With the unit "days", a period of 3 becomes 3 × 24 × 3,600,000 =
                            // 259,200,000 ms; the weeks, months and years branches count 7, 30 and
                            // 365 days per unit.
                            val unit = "days".lowercase(Locale.ROOT)
                            // Converts the validity period to milliseconds
                            when (unit) {
                                "days" -> {
                                    parseLong = parseLong * 24 * 60L * 60L * 1000
                                }
                                "weeks" -> {
                                    parseLong = parseLong * 7 * 24 * 60L * 60L * 1000
                                }
                                "months" -> {
                                    parseLong = parseLong * 30 * 24 * 60L * 60L * 1000
                                }
                                "years" -> {
                                    parseLong = parseLong * 365 * 24 * 60L * 60L * 1000
                                }
                                else -> parseLong = 0L
                            }
                            // Expiry is the purchase's purchaseTime plus the period, so a purchase
                            // made at 1,000,000 ms with a 3-day period expires at 260,200,000 ms.
                            val expiryTime = optLong + parseLong
                            // Branch order matters: only a state-2 purchase already past its
                            // expiry takes this first branch and is cleared with the trial-expired
                            // event.
                            if (System.currentTimeMillis() > expiryTime && purchase.a() == 2) {
                                AdHelper.savePref(activity, "purchase", java.lang.Boolean.FALSE)
                                val sharedPreferences = activity.getSharedPreferences("PREFERENCE", 0)
                                if (sharedPreferences.getBoolean(
                                        "trial_expired_splash",
                                        true
                                    )
                                ) {
                                    val bundle = BundleUtils.createBundle(
                                        sharedPreferences,
                                        "trial_expired_splash",
                                        false,
                                        "trial_expired_splash",
                                        "trial_expired_splash"
                                    )
                                    MyApp.analytics.logEvent("trial_expired_splash", bundle)
                                    Log.d("112233", "trial_expired_splash")
                                }
                                AdHelper.appendText(activity, "trial_expired_splash.\n")
                            } else if (purchase.a() == 1) {
                                // State 1 is the only outcome that stores purchase=true.
                                AdHelper.savePref(activity, "purchase", java.lang.Boolean.TRUE)
                                val sharedPreferences = activity.getSharedPreferences("PREFERENCE", 0)
                                if (sharedPreferences.getBoolean(
                                        "purchased_splash",
                                        true
                                    )
                                ) {
                                    val bundle = BundleUtils.createBundle(
                                        sharedPreferences,
                                        "purchased_splash",
                                        false,
                                        "purchased_splash",
                                        "purchased_splash"
                                    )
                                    MyApp.analytics.logEvent("purchased_splash", bundle)
                                    Log.d("112233", "purchased_splash")
                                }
                                AdHelper.appendText(activity, "purchased_splash.\n")
                            } else if (purchase.a() != 0) {
                                // Every non-zero state other than 1 lands here, including a
                                // state-2 purchase that is still inside its period.
                                val sharedPreferences = activity.getSharedPreferences("PREFERENCE", 0)
                                if (sharedPreferences.getBoolean(
                                        "not_purchased_splash",
                                        true
                                    )
                                ) {
                                    val bundle = BundleUtils.createBundle(
                                        sharedPreferences,
                                        "not_purchased_splash",
                                        false,
                                        "not_purchased_splash",
                                        "not_purchased_splash"
                                    )
                                    MyApp.analytics.logEvent("not_purchased_splash", bundle)
                                    Log.d("112233", "not_purchased_splash")
                                }
                                AdHelper.appendText(activity, "not_purchased_splash.\n")
                                AdHelper.savePref(activity, "purchase", java.lang.Boolean.FALSE)
                            } else {
                                // State 0 stores false and logs the unspecified-state event.
                                AdHelper.savePref(activity, "purchase", java.lang.Boolean.FALSE)
                                val sharedPreferences = activity.getSharedPreferences("PREFERENCE", 0)
                                if (sharedPreferences.getBoolean(
                                        "purchased_unspecified_splash",
                                        true
                                    )
                                ) {
                                    val bundle = BundleUtils.createBundle(
                                        sharedPreferences,
                                        "purchased_unspecified_splash",
                                        false,
                                        "purchased_unspecified_splash",
                                        "purchased_unspecified_splash"
                                    )
                                    MyApp.analytics.logEvent("purchased_unspecified_splash", bundle)
                                    Log.d("112233", "purchased_unspecified_splash")
                                }
                                AdHelper.appendText(activity, "purchased_unspecified_splash.\n")
                            }
                        }
                        index++
                    }
                }
            }
        }
    }

    /**
     * Writes the completer into the reader's k while holding the reader's lock a, so the write
     * cannot interleave with other code that holds that lock.
     */
    private fun setCompleter(completer: CallbackToFutureAdapter.Completer<Any?>) {
        val reader = dispatchTarget as androidx.camera.core.y0_2
        synchronized(reader.a) { reader.k = completer }
    }

    /**
     * Leaves exactly one language selected: all are cleared first, then the tapped one is marked
     * and its key is stored in the class-level selectedLanguage, which outlives this activity
     * instance. A position outside the list throws an index exception after the clearing loop has
     * already run.
     */
    override fun selectLanguage(position: Int) {
        val activity = dispatchTarget as SelectLanguageActivity
        val languages = activity.languages
        for (model in languages) {
            model.setSelected(false)
        }
        languages[position].setSelected(true)
        SelectLanguageActivity.selectedLanguage = languages[position].getKey()
        // The full refresh redraws every row, so the previous selection's mark disappears as well.
        activity.adapter.notifyDataSetChanged()
    }

    override fun onSuccess(o: Any?) {
        val activity = dispatchTarget as QRActivity
        // A null location leaves the map where it is; otherwise the camera jumps without animation
        // to that point at zoom level 15.
        val location = o as Location?
        if (location != null) {
            val lng = LatLng(location.latitude, location.longitude)
            activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 15.0f))
        }
    }

    fun onDisconnected() {}

    fun dispatchEvent(event: x1_2) {
        z1_2.y(dispatchTarget as z1_2, event)
    }

    override fun handle(provider: Provider<Any?>) {
        CrashlyticsNativeComponentDeferredProxy.a(
            dispatchTarget as CrashlyticsNativeComponentDeferredProxy,
            provider
        )
    }

    override fun logEvent(s: String, bundle: Bundle?) {
        AnalyticsDeferredProxy.b(dispatchTarget as AnalyticsDeferredProxy, s, bundle)
    }

    /**
     * Kind 9 expects a CountDownLatch target, kind 10 a Runnable and every other kind a Task; each
     * passes the target and the finished task to a static helper and returns that helper's value.
     */
    override fun then(task: Task<Any?>): Any? {
        val target: Any? = dispatchTarget
        return when (dispatchKind) {
            9 -> Utils.a(target as CountDownLatch, task)
            10 -> CrashlyticsWorker.a(target as Runnable, task)
            else -> FirebaseRemoteConfig.h(target as Task<*>, task)
        }
    }
}
