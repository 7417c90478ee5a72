/*
 * Casts its target to SplashActivity. With network access it requests the interstitial, using an
 * id read from preferences; without it, it navigates on at once.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import app.ads.AdHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp

/**
 * Kind 15, run 3 s after the splash starts for a returning user who has not purchased: loads the
 * splash interstitial (SplashAdLoadCallback shows it, or moves on when it fails to load); offline
 * it moves on at once.
 */
class SplashAdRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val splash = target as SplashActivity
        if (AdHelper.isNetworkAvailable(splash)) {
            // A stored "ad_id_splash" preference supplies the id; MyApp.splashAdId2 is used when
            // none is stored.
            val adId = AdHelper.readPref(splash, "ad_id_splash", MyApp.splashAdId2)
            InterstitialAd.load(splash, adId, AdRequest.Builder().build(), SplashAdLoadCallback(splash, splash))
        } else {
            splash.navigateAfterCounter(splash, "other")
        }
    }
}
