/*
 * Drives SplashActivity under Robolectric and checks which activity it starts next for four cases:
 * a first run, a returning unpaid user, the ZERO sequencer with a launch limit, and owned or
 * expired purchases. returning and owns write SharedPreferences and purchases first. startSplash
 * then builds the splash, advances the main looper's clock and returns the Intent it started.
 * MyApp.sequencer and a_2.testPurchases are static, so resetSequencer restores them after every
 * test.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.ads.AdHelper;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The wait is main-looper time, not wall time, so millis must cover the splash's delays. If
     * nothing was started yet, getNextStartedActivity gives null and the callers' getComponent()
     * throws.
     */
    static Intent startSplash(int millis) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Sets isFirstRun to false and sets the launch counter that the ZERO case compares with
     * sequencerCount. commit() writes synchronously, so both values are in place before the splash
     * reads them.
     */
    static void returning(long launches) {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0).edit().putBoolean("isFirstRun", false).commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).edit().putLong("inAppShowTimeCounter", launches).commit();
    }

    @After
    public void resetSequencer() {
        MyApp.sequencer = "ONE";
        a_2.testPurchases.clear();
    }

    @Test
    public void firstRunGoesFromSplashToLanguageChoice() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        Intent next = startSplash(5000);
        assertEquals(SelectLanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void returningUnpaidReachesWelcomeAfterFailedInterstitialAndConfirmOpensMain() {
        returning(0);
        Intent next = startSplash(8000);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric only records a started Intent, so the welcome screen is built here in order
        // to press its confirm button.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.confirm_button).performClick();
        assertEquals(NewMainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sequencerZeroShowsPaywallWhileLaunchCountIsAtOrBelowLimit() {
        MyApp.sequencer = "ZERO";
        MyApp.sequencerCount = "5";
        // A counter of 2 is at or below the limit 5, so the splash opens InappActivity.
        returning(2);
        assertEquals(InappActivity.class.getName(), startSplash(8000).getComponent().getClassName());
        // 10 launches is above the limit 5 (as text, "10" <= "5" would hold)
        returning(10);
        assertEquals(WelcomeActivity.class.getName(), startSplash(8000).getComponent().getClassName());
    }

    static void owns(int state, long age) throws Exception {
        a_2.testPurchases.add(new Purchase("{\"productId\":\"weekly_sub\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"t\",\"purchaseTime\":" + (System.currentTimeMillis() - age) + "}"));
        AdHelper.savePref(RuntimeEnvironment.getApplication(), "purchase", true);
    }

    @Test
    public void purchaseCheckKeepsOwnedSubscriptionAndEndsExpiredTrial() throws Exception {
        returning(0);
        owns(1, 0);
        assertEquals(NewMainActivity.class.getName(), startSplash(8000).getComponent().getClassName());
        // Reading with default false proves the pref is stored as true, not merely missing.
        assertTrue(AdHelper.readPref(RuntimeEnvironment.getApplication(), "purchase", false));

        // Cleared so that the expired purchase is the only one the splash sees.
        a_2.testPurchases.clear();
        owns(2, Duration.ofDays(4).toMillis());
        startSplash(3000);
        // With default true, only a stored false passes this assertion.
        assertFalse(AdHelper.readPref(RuntimeEnvironment.getApplication(), "purchase", true));
    }
}
