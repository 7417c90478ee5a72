/*
 * Decides, on each navigation request, whether an interstitial ad is shown before the target
 * intent starts. showInterstitial counts requests in MyApp.counter and skips ads entirely for
 * purchased users. It shows an ad only when MyApp.adShowInterval ms have passed since
 * lastShownTime and the counter has reached 3. It reuses an ad already held by SplashActivity or
 * MyApp; otherwise it shows a full-screen loading dialog, loads a new ad and starts a 15-second
 * timer that closes the dialog. State is shared through singletons (MyApp.interstitialAd,
 * MyApp.counter and count, lastShownTime, progressDialog), and InterstitialCallback reads and
 * clears the same fields.
 */
package app.ads

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.util.Log
import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.SplashActivity
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R
import kotlin.jvm.internal.Ref.BooleanRef

object AdManager {
    /**
     * Built once and reused for every load started by showInterstitial.
     */
    val adRequest = AdRequest.Builder().build()
    @JvmField
    var progressDialog: ProgressDialog? = null
    /**
     * Epoch millis of the last ad shown or closed. Starting at 0 lets the first request pass the
     * interval check.
     */
    var lastShownTime: Long = 0L
    object AdShower {
        /**
         * Always passes showIt = true and the ad unit id held in MyApp.interstitialAdId.
         */
        fun showInterstitialWithDefaultId(
            activity: Activity,
            intent: Intent,
        ) {
            val adID = MyApp.interstitialAdId
            showInterstitial(activity, intent, true, adID)
        }

        @JvmStatic
        fun showInterstitial(
            ctx: Activity,
            intent: Intent?,
            showIt: Boolean,
            adID: String
        ) {
            // Boxes shared with the load callbacks, InterstitialCallback and the timer. The timer
            // sets timeoutReached after 15 s. adLoadedFlag becomes true once any ad outcome
            // arrives, so the timer then leaves the dialog alone.
            val timeoutReached = BooleanRef()
            val adLoadedFlag = BooleanRef()
            val currentTime = System.currentTimeMillis()
            Log.d("adId", adID)
            // Incremented on every call, purchased users included, before any check. For example,
            // starting at 0, the third call reaches 3 and passes the counter check if the interval
            // has also elapsed.
            MyApp.counter++
            val isPurchased = AdHelper.readPref(ctx, "purchase", false) as Boolean
            // Purchased users never see an ad: the intent starts at once, or nothing happens when
            // it is null.
            if (isPurchased) {
                if (intent == null) return
                ctx.startActivity(intent)
                return
            }
            // Adopts the ad preloaded during splash when MyApp holds none. Its old callback is
            // cleared so only the one attached below handles its events.
            if (SplashActivity.interstitialAd != null && MyApp.interstitialAd == null) {
                MyApp.interstitialAd = SplashActivity.interstitialAd
                SplashActivity.interstitialAd?.setFullScreenContentCallback(null)
            }
            // Example: interval 30000, last shown at 100000, now 120000 gives 20000, which is
            // below 30000, so no ad is shown and the code falls through to plain navigation.
            if ((currentTime - lastShownTime >= MyApp.adShowInterval)) {
                if (MyApp.counter >= 3) {
                    if (MyApp.interstitialAd!=null) {

                        // On dismissal this resets the counter, stamps lastShownTime, closes the
                        // dialog if it is showing, starts the intent and clears both ad
                        // references. A show failure also clears the references and still
                        // navigates.
                        MyApp.interstitialAd?.fullScreenContentCallback= object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {

                                SplashActivity.interstitialAd = null
                                adLoadedFlag.element = true
                                MyApp.counter = 0
                                lastShownTime = System.currentTimeMillis()
                                if (!ctx.isFinishing && progressDialog?.isShowing == true) {
                                    progressDialog?.dismiss()
                                }
                                intent?.let { ctx.startActivity(it) }

                                MyApp.interstitialAd = null
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                SplashActivity.interstitialAd = null
                                MyApp.interstitialAd = null
                                Log.d("Interstitial", "Ad failed to show.")
                                adLoadedFlag.element = true
                                if (!ctx.isFinishing && progressDialog?.isShowing == true) {
                                    progressDialog?.dismiss()
                                }
                                intent?.let { ctx.startActivity(it) }
                            }

                            override fun onAdShowedFullScreenContent() {
                                lastShownTime=System.currentTimeMillis()
                                Log.d("Interstitial", "Ad showed fullscreen content.")
                            }
                        }

                        // Navigation is left to the callback above, so the method returns without
                        // starting the intent.
                        MyApp.interstitialAd!!.show(ctx)
                        return
                    } else {
                        // Each load creates a new dialog that replaces the stored one. It is shown
                        // only when showIt is set and the activity is alive, and a failure to show
                        // is swallowed so loading still proceeds.
                        progressDialog =
                            ProgressDialog(ctx)
                        if (showIt && !ctx.isFinishing && !ctx.isDestroyed){
                            try {
                                progressDialog?.show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        Log.d("adId", adID)


                        // The dialog is non-cancelable, so Back cannot skip the wait. Its window
                        // is stretched to full screen with a transparent background, so only the
                        // custom layout is visible.
                        progressDialog?.setContentView(R.layout.ad_loading_dialog)
                        progressDialog?.setCancelable(false)
                        progressDialog?.window?.apply {
                            setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }

                        Log.i("AdLoadTrack", "interstitialloader: called upper")
                        // The load is asynchronous; exactly one of the two callbacks below reports
                        // the outcome.
                        InterstitialAd.load(ctx, adID, adRequest, object : InterstitialAdLoadCallback() {
                            // Marks the outcome so the timer does nothing and resets both
                            // counters. The dialog is dismissed only if it is showing and its
                            // window still has a token. Navigation happens only while the activity
                            // is alive.
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                Log.d("Interstitial", adError.message)
                                adLoadedFlag.element = true
                                MyApp.counter = 0
                                MyApp.count = 0

                                if (ctx is Activity && !ctx.isFinishing && !ctx.isDestroyed) {
                                    if (progressDialog?.let {
                                            it.isShowing && it.window?.decorView?.windowToken != null
                                        } == true
                                    ) {
                                        progressDialog?.dismiss()
                                    }
                                    intent?.let { ctx.startActivity(it) }
                                }
                                MyApp.interstitialAd = null
                            }

                            // The loaded ad is stored and handed to InterstitialCallback for
                            // dismissal and failure. With showIt false it is only cached in
                            // MyApp.interstitialAd, where a later call picks it up through the
                            // preloaded-ad branch.
                            override fun onAdLoaded(ad: InterstitialAd) {
                                Log.d("Interstitial", "Ad was loaded.")
                                MyApp.interstitialAd = ad
                                MyApp.interstitialAd!!.fullScreenContentCallback =
                                    InterstitialCallback(adLoadedFlag,ctx,intent,timeoutReached)
                                if (showIt) {
                                    MyApp.interstitialAd?.show(ctx)
                                }
                            }
                        })

                        // Closes the loading dialog if no ad result arrives in time
                        object : CountDownTimer(15000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {}

                            // Runs once after 15000 ms; the 1000 ms ticks are ignored. If no
                            // outcome has arrived, it closes only the dialog, and navigation still
                            // waits for a later ad callback.
                            override fun onFinish() {
                                timeoutReached.element = true
                                if (!adLoadedFlag.element) {
                                    if (ctx is Activity && !ctx.isFinishing && !ctx.isDestroyed &&
                                        progressDialog?.isShowing == true) {
                                        try {
                                            progressDialog?.dismiss()

                                        }catch (e:IllegalArgumentException){
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }.start()
                        return
                    }
                }
            }
            // Reached when the interval has not elapsed or the counter is below 3: navigation
            // happens without an ad.
            intent?.let { ctx.startActivity(it) }

            // MyApp.count grows only on this path with no ad; the ad callbacks reset it to 0.
            MyApp.count += 1
        }

    }

}
