/*
 * Robolectric test that gives Firebase Remote Config a fixed value map and checks what the
 * application keeps. It expects the two interstitial keys, both set to the same id, to end up as
 * empty strings in MyApp and in the ad_id_splash preference. inAppKey is expected to pass through
 * unchanged.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner;

import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.ads.AdHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void remoteConfigClearsBothTestAdIds() {
        // The same value goes into both ad keys, and the test expects it to be dropped in every
        // place rather than stored.
        String testId = "ca-app-pub-3940256099942544/1033173712";
        Map<String, Object> values = new HashMap<>();
        values.put("ad_id_interstitial", testId);
        values.put("interstitial_ad_id_splash_2nd_case", testId);
        values.put("inAppKey", "weekly_sub");
        values.put("sequencer", "ONE");
        values.put("sequencerCount", "5");
        values.put("createQrInterstitial", true);
        values.put("historyInterstitial", true);
        values.put("adShowInterval", 20000);
        FirebaseRemoteConfig.getInstance().setTestValues(values);
        // MyApp.onCreate already asked for the values: its answer arrives on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", MyApp.interstitialAdId);
        assertEquals("", MyApp.splashAdId2);
        // The default "unset" comes back only if the preference was never written, so an empty
        // result proves it was written empty.
        assertEquals("", AdHelper.readPref(RuntimeEnvironment.getApplication(), "ad_id_splash", "unset"));
        // Control case: a value that is not an ad id is kept as given.
        assertEquals("weekly_sub", MyApp.inAppKey);
    }
}
