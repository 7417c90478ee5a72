/*
 * Handles the full-screen events of the first splash interstitial. Only dismissal moves on: it
 * opens SelectLanguageActivity, finishes the splash screen, then clears the shared
 * SplashActivity.interstitialAd. A failed show or a shown ad is only logged, so after a failed
 * show the user stays on the splash screen.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.content.Intent
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FirstSplashAdCallback(val splashActivity: SplashActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {

        Log.d("Interstitial", "Ad was dismissed.interstitial_id_splash_first")

        val intent = Intent(splashActivity, SelectLanguageActivity::class.java)
        splashActivity.startActivity(intent)
        splashActivity.finish()

        SplashActivity.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        Log.d("Interstitial", "Ad failed to show.interstitial_id_splash_first")
    }

    override fun onAdShowedFullScreenContent() {

        Log.d("Interstitial", "Ad showed fullscreen content.interstitial_id_splash_first")
    }
}
