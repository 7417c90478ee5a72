/*
 * Stores each newly loaded native ad in the shared MainActivity.nativeAd, the same field
 * MainNativeAdCacheListener writes, so whichever loads last wins.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdCacheListener implements NativeAd.OnNativeAdLoadedListener {
    // Replaces the cached native ad, destroying the previous one.
    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        NativeAd previousAd = MainActivity.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        MainActivity.nativeAd = ad;
    }
}
