/*
 * Does for the language selection screen what ResultAdListener does for results. It uses the media
 * ad layout, placed in panelFrame and filled through AdHelper.populateAdViewStrict from the static
 * MainActivity.nativeAd. Clicks are logged to Firebase Analytics under the same event name as on
 * the result screen, so the two screens' clicks are not told apart.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdHelper;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

public final class SelectLanguageAdListener extends AdListener {

    public final SelectLanguageActivity activity;

    public final Activity context;

    /**
     * The first argument supplies the binding whose panel receives the ad; the second is the
     * context used for inflation and analytics.
     */
    public SelectLanguageAdListener(SelectLanguageActivity selectLanguageActivity, Activity activity) {
        this.activity = selectLanguageActivity;
        this.context = activity;
    }

    public void onAdClicked() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("ad_clicked_main", "clicked");
        firebaseAnalytics.logEvent("ad_clicked_main", bundle);
        super.onAdClicked();
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Only logged; the panel keeps whatever it showed before.
        Log.d("5423434", loadAdError.toString());
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_media_ad_layout, null);
        AdHelper.populateAdViewStrict(MainActivity.nativeAd, nativeAdView);
        (activity.binding).panelFrame.removeAllViews();
        (activity.binding).panelFrame.addView(nativeAdView);
        Log.d("5423434", "Add Loaded Single Main");
    }
}
