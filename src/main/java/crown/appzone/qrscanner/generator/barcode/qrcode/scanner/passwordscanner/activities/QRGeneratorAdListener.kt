/*
 * Shows a native ad on the QR generator screen once loading completes, and logs clicks and
 * failures. On load it inflates native_ad_layout, fills it from the shared MainActivity.nativeAd
 * and puts it into historyFrame in place of whatever the frame held, so repeated loads leave one
 * ad view. The activity parameter serves as context for inflation and analytics, while
 * generatorActivity supplies the frame.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics

import app.ads.AdHelper
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R

class QRGeneratorAdListener(
    val activity: Activity,
    val generatorActivity: QRGeneratorActivity
) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        val adView =
            LayoutInflater.from(activity).inflate(R.layout.native_ad_layout, null) as NativeAdView

        // The content comes from MainActivity.nativeAd, not from an object passed to this
        // callback.
        AdHelper.populateAdView(MainActivity.nativeAd, adView)
        generatorActivity.binding.historyFrame.removeAllViews()
        generatorActivity.binding.historyFrame.addView(adView)

        Log.d("5423434", "Add Loaded Single Main")


    }


    override fun onAdClicked() {
        val analytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        bundle.putString("ad_clicked_main", "clicked")
        analytics.logEvent("ad_clicked_main", bundle)
        super.onAdClicked()


    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // A failed load only logs, so historyFrame keeps its earlier contents.
        Log.d("5423434", adError.toString())

    }


}
