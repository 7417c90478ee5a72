/*
 * Shows the shared native ad on the result screen once it loads, and reports ad clicks to Firebase
 * Analytics. On load it inflates the native ad layout and fills it from the static
 * MainActivity.nativeAd, which NativeAdLoadedListener keeps. It then replaces whatever the result
 * screen's ad container held. Load failures are only logged.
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

public final class ResultAdListener extends AdListener {

    public final ResultScanActivity resultActivity;

    public final Activity context;

    public ResultAdListener(ResultScanActivity resultActivity, Activity context) {
        this.resultActivity = resultActivity;
        this.context = context;
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_ad_layout, null);
        AdHelper.populateAdView(MainActivity.nativeAd, nativeAdView);
        (resultActivity.binding).adContainer.removeAllViews();
        (resultActivity.binding).adContainer.addView(nativeAdView);
        Log.d("5423434", "Add Loaded Single Main");
    }

    public void onAdClicked() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // The event name doubles as the bundle key with the fixed value "clicked". The language
        // screen's listener logs under the same name, so clicks from both screens count as one
        // event.
        bundle.putString("ad_clicked_main", "clicked");
        firebaseAnalytics.logEvent("ad_clicked_main", bundle);
        super.onAdClicked();
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("5423434", loadAdError.toString());
    }
}
