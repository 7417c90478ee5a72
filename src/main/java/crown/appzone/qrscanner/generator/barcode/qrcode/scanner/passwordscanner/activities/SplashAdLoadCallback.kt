package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class SplashAdLoadCallback(val activity: SplashActivity, val splashActivity: SplashActivity) : InterstitialAdLoadCallback() {
    val source = "other"

    override fun onAdLoaded(ad: InterstitialAd) {
        Log.d("Interstitial", "Ad was loaded. interstitial_ad_id_splash")
        SplashActivity.interstitialAd = ad

        // activity and splashActivity are both SplashActivity. The content callback always
        // receives "other" as its adId.
        // The callback is attached after show() is called, in the same method.
        ad.show(activity)
        SplashActivity.interstitialAd?.fullScreenContentCallback = SplashInterstitialCallback(activity, splashActivity, source)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("Interstitial", "Ad failed to load. interstitial_ad_id_splash")
        splashActivity.navigateAfterCounter(activity, source)
    }
}
