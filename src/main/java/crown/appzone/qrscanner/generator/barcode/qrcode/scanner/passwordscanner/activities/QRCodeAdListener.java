/*
 * Ad event listener for QRCodeActivity's native ad slot. Clicks are logged to Firebase Analytics,
 * failures are written to the log, and a load shows an inflated native_ad_layout in the activity's
 * nativeAdView container.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

import app.ads.AdHelper;

public final class QRCodeAdListener extends AdListener {

    public final QRCodeActivity qrActivity;
    public final Activity context;

    public QRCodeAdListener(QRCodeActivity qrActivity, Activity activity) {
        this.qrActivity = qrActivity;
        this.context = activity;
    }

    @Override
    public final void onAdClicked() {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // Uses the same event name as MainAdListener, so clicks from both screens are counted
        // under one event.
        bundle.putString("ad_clicked_main", "clicked");
        instance.logEvent("ad_clicked_main", bundle);
        super.onAdClicked();
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.d("5423434", loadAdError.toString());
    }

    // Shows the cached native ad in the activity's ad container.
    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        LayoutInflater inflator = LayoutInflater.from(context);
        NativeAdView adView = (NativeAdView) inflator.inflate(R.layout.native_ad_layout,
                null);
        // The ad shown is the shared static MainActivity.nativeAd, the one MainActivity's slot
        // also renders.
        AdHelper.populateAdView(MainActivity.nativeAd, adView);

        // Clearing the container first keeps a single ad view after repeated loads.
        qrActivity.binding.nativeAdView.removeAllViews();
        qrActivity.binding.nativeAdView.addView(adView);
        Log.d("5423434", "Add Loaded Single Main");
    }
}
