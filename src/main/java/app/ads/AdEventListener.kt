/*
 * Logs a native ad's load, failure and click together with the hosting activity's class name, and
 * changes no state.
 */
package app.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Listener of the splash native-ad preload; it only logs. */
class AdEventListener(private val activity: Activity) : AdListener() {
    override fun onAdLoaded() {
        Log.d("AdEventListener", "native ad loaded on " + activity.localClassName)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // The error's string form is appended, so its details reach the log.
        Log.d("AdEventListener", "native ad failed on " + activity.localClassName + ": " + error)
    }

    override fun onAdClicked() {
        Log.d("AdEventListener", "native ad clicked on " + activity.localClassName)
    }
}
