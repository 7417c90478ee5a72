/*
 * Keeps one loaded native ad in the static MainActivity.nativeAd. The previous ad is destroyed
 * before it is replaced, which releases its resources before the reference is lost.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public NativeAdLoadedListener() {
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (MainActivity.nativeAd != null) {
            (MainActivity.nativeAd).destroy();
        }
        MainActivity.nativeAd = nativeAd;
    }
}
