/*
 * Navigates for a paywall screen once an interstitial leaves the screen. Dismissal and failure to
 * show both lead to openTarget, so the user reaches target either way. It then clears whichever
 * static slot held the ad, so the next close view cannot show it again.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp;

/**
 * Set on the interstitial that a paywall close view shows: when the ad is dismissed or cannot be
 * shown, it opens the target screen and drops the used ad (an interstitial shows only once).
 */
public final class AdNavigationCallback extends FullScreenContentCallback {
    public final InappActivity activity;
    public final Class target;

    public AdNavigationCallback(InappActivity activity, Class target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        openTarget();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A show failure is logged but does not stop navigation.
        Log.d("Interstitial", "Ad failed to show: " + adError);
        openTarget();
    }

    private void openTarget() {
        activity.startActivity(new Intent(activity, target));
        // The close views show MyApp's ad when there is one, otherwise the splash's.
        if (MyApp.interstitialAd != null) {
            MyApp.interstitialAd = null;
        } else {
            SplashActivity.interstitialAd = null;
        }
    }
}
