/*
 * Handles the full-screen events of the splash interstitial. Dismissal resets MyApp.counter to 0
 * and clears the shared SplashActivity.interstitialAd. Dismissal and a failed show both pass
 * navigation to splashActivity.navigateAfterCounter with activity and adId, unless
 * NewMainActivity.splashAdFlag equals "1". A shown ad is only logged.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp

class SplashInterstitialCallback(val activity: Activity, val splashActivity: SplashActivity, val adId: String) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        Log.d("Interstitial", "Ad was dismissed.interstitial_ad_id_splash")
        MyApp.counter = 0
        // The flag is compared as a string, so only exactly "1" suppresses navigation; any other
        // value, e.g. "0", navigates.
        if (NewMainActivity.splashAdFlag != "1") {

            splashActivity.navigateAfterCounter(
                activity,
                adId
            )
        }
        SplashActivity.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {

        Log.d("Interstitial", "Ad failed to show.interstitial_ad_id_splash")
        if (NewMainActivity.splashAdFlag != "1") {
            splashActivity.navigateAfterCounter(
                activity,
                adId
            )
        }

    }

    override fun onAdShowedFullScreenContent() {
        Log.d("Interstitial", "Ad showed fullscreen content.interstitial_ad_id_splash")
    }
}
