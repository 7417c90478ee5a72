/*
 * When the first splash interstitial loads, it is stored in the shared
 * SplashActivity.interstitialAd, a SplashFirst_ad analytics event is logged, and the ad is shown
 * at once from activity. The content callback, FirstSplashAdCallback, is attached after show() in
 * the same method and takes over on dismissal.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.util.Log
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import utils.BundleUtils
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp

class FirstSplashAdLoadCallback(val activity: SplashActivity, val splashActivity: SplashActivity) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {

        Log.d("Interstitial", "Ad was loaded.interstitial_id_splash_first")

        SplashActivity.interstitialAd = ad

        MyApp.analytics.logEvent("SplashFirst_ad", BundleUtils.createBundle(
            "SplashFirst_ad",
            "SplashFirst_ad"
        ))
        Log.d("112233", "SplashFirst_ad")

        SplashActivity.interstitialAd?.show(activity)
        SplashActivity.interstitialAd?.fullScreenContentCallback = FirstSplashAdCallback(splashActivity)
    }

}
