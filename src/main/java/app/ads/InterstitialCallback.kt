/*
 * Full-screen callback that AdManager attaches to freshly loaded interstitials. It shares
 * loadedFlag and timeoutReached with AdManager's 15-second timer, and setting loadedFlag tells
 * that timer an outcome has arrived. Dismissal and show failure both close
 * AdManager.progressDialog if it is still attached to a window. They start the pending intent
 * while the activity is alive, stamp AdManager.lastShownTime and drop MyApp.interstitialAd so the
 * next request loads a new ad.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp
import kotlin.jvm.internal.Ref.BooleanRef

class InterstitialCallback(val loadedFlag:BooleanRef,val activity:Activity,val intent:Intent?,val timeoutReached: BooleanRef): FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        loadedFlag.element = true
        // Resetting both counters means the next ad needs three more counted requests.
        MyApp.counter = 0
        MyApp.count = 0
        if (activity is Activity && !activity.isFinishing && !activity.isDestroyed){
            if (AdManager.progressDialog?.let{it.isShowing&&it.window?.decorView?.windowToken!=null}==true) AdManager.progressDialog?.dismiss()
            intent?.let {
                Log.d("splash checker", "onAdDismissedFullScreenContent: reached startActivity" )

                activity.startActivity(it) }
        }
        AdManager.lastShownTime = System.currentTimeMillis()
        if (!timeoutReached.element) {
            AdManager.lastShownTime = System.currentTimeMillis()
        }
        MyApp.interstitialAd = null
    }

    /**
     * Failure stamps lastShownTime like dismissal does, so the next ad still waits a full
     * interval. It does not reset MyApp.counter, so no new run of requests is needed.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d("Interstitial", "Ad failed to show.")

        loadedFlag.element = true
        if (activity is Activity && !activity.isFinishing && !activity.isDestroyed){
            if (AdManager.progressDialog?.let{it.isShowing&&it.window?.decorView?.windowToken!=null}==true) AdManager.progressDialog?.dismiss()
            intent?.let { activity.startActivity(it) }
        }

        AdManager.lastShownTime = System.currentTimeMillis()
        if (!timeoutReached.element) {
            AdManager.lastShownTime = System.currentTimeMillis()
        }
        MyApp.interstitialAd = null
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("Interstitial", "Ad showed fullscreen content.")
    }
}
