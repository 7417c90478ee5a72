/*
 * Handles the load lifecycle of the settings screen's native ad. On load it inflates a fresh
 * NativeAdView, fills it from the static MainActivity.nativeAd and makes it the frame's only
 * child. On failure it hides the frame so no blank card is left. Clicks are counted in Firebase
 * Analytics. MainActivity.nativeAd must already be set when onAdLoaded runs.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

import app.ads.AdHelper;

/**
 * Puts the shared native ad into the settings screen's ad card once it loads, and logs ad clicks.
 */
public final class NativeAdListener extends AdListener {
    public final SettingScanActivity settingActivity;
    public final Activity context;

    public NativeAdListener(SettingScanActivity settingActivity, Activity context) {
        this.settingActivity = settingActivity;
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_ad_layout, null);
        AdHelper.populateAdView(MainActivity.nativeAd, adView);
        // Clearing first keeps repeated loads from stacking ad views in the frame.
        settingActivity.binding.frame.removeAllViews();
        settingActivity.binding.frame.addView(adView);
    }

    @Override
    public void onAdClicked() {
        Bundle bundle = new Bundle();
        // The event name and the parameter key are the same string, logged with a constant value.
        bundle.putString("ad_clicked_main", "clicked");
        FirebaseAnalytics.getInstance(context).logEvent("ad_clicked_main", bundle);
        super.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("5423434", loadAdError.toString());
        settingActivity.binding.frame.setVisibility(View.GONE);
    }
}
