/*
 * Robolectric tests of the paywall. Products and purchases are placed into static test lists on
 * a_2, the screen is built, and buy_now is clicked. Success is read from the purchase boolean in
 * the prefs preferences file, along with the latest toast and dialog. The tests cover buying with
 * no product loaded, buying and acknowledging a loaded product, and the toast for each code passed
 * to notifyPurchasesUpdated on the app's billingManager.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InappTest {

    static InappActivity paywall() {
        InappActivity activity = Robolectric.buildActivity(InappActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void buy(InappActivity activity) {
        activity.findViewById(R.id.buy_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean purchased() {
        // Reads false when nothing was written, so false covers both never bought and never
        // stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).getBoolean("purchase", false);
    }

    static Purchase ownedWeekly() throws Exception {
        // An unacknowledged purchase of weekly_sub, the same value MyAppTest has remote config
        // supply as inAppKey.
        return new Purchase("{\"productId\":\"weekly_sub\",\"purchaseState\":1,\"purchaseToken\":\"t1\",\"acknowledged\":false}");
    }

    @After
    public void clearStore() {
        a_2.testProducts.clear();
        a_2.testPurchases.clear();
    }

    @Test
    public void unpaidBuyCannotRemoveAdsAndCloseGoesToWelcome() {
        // commit writes synchronously, so the value is in place before paywall() builds the
        // activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0).edit().putBoolean("inAppOnCreate", false).commit();
        InappActivity activity = paywall();
        // With no product loaded, the price text falls back to a fixed trial line.
        assertEquals("Free 3-day trial, then billed weekly", ((TextView) activity.findViewById(R.id.monthlyprice)).getText().toString());
        buy(activity);
        assertEquals("Cannot Remove ads", ShadowToast.getTextOfLatestToast());
        assertFalse(purchased());

        activity.findViewById(R.id.no1).performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addedProductAndPurchaseEndInSuccess() throws Exception {
        // A subs product priced $2.99; the shown price text must contain that price.
        a_2.testProducts.add(new SkuDetails("{\"productId\":\"weekly_sub\",\"type\":\"subs\",\"price\":\"$2.99\"}"));
        InappActivity activity = paywall();
        assertTrue(((TextView) activity.findViewById(R.id.monthlyprice)).getText().toString().contains("$2.99"));
        assertFalse(purchased());

        Purchase purchase = ownedWeekly();
        // The purchase is added only after the screen has loaded, so the opening check sees no
        // purchase but buying finds it.
        a_2.testPurchases.add(purchase);
        buy(activity);
        assertEquals("Successfully Remove ads", ShadowToast.getTextOfLatestToast());
        assertTrue(purchased());
        Dialog restart = ShadowDialog.getLatestDialog();
        assertTrue(restart.isShowing());
        // The purchase was built with acknowledged false, so true here means the purchase flow
        // acknowledged it.
        assertTrue(purchase.c.getBoolean("acknowledged"));
        // The message view is reached through the layout: it is the first child of the cancel
        // button's grandparent.
        TextView message = (TextView) ((ViewGroup) restart.findViewById(R.id.cancel).getParent().getParent()).getChildAt(0);
        assertTrue(message.getText().toString().contains("purchase is complete"));
        restart.findViewById(R.id.restart_btn).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachResponseCodeShowsItsToast() throws Exception {
        InappActivity activity = paywall();
        a_2 billing = ((MyApp) activity.getApplicationContext()).billingManager;
        // Each pair is a code and the toast it must produce; 6 and 5 share one message.
        Object[][] cases = {{1, "Billing not Completed..!"}, {2, "Service Unavailable..!"}, {3, "Billing Unavailable..!"},
                {6, "Billing Error..!"}, {5, "Billing Error..!"}, {-1, "Service Disconnected..!"}, {-3, "Service Timeout..!"}};
        for (Object[] c : cases) {
            billing.notifyPurchasesUpdated(result((Integer) c[0]), null);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Reset so the null check below only sees toasts from the calls that follow.
        ShadowToast.reset();
        billing.notifyPurchasesUpdated(result(0), null); // OK without a purchase of the product: nothing
        billing.notifyPurchasesUpdated(result(7), null); // already owned, but the store owns nothing
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(purchased());

        a_2.testPurchases.add(ownedWeekly());
        // The same code now finds an owned weekly_sub, so it restores the purchase instead of
        // doing nothing.
        billing.notifyPurchasesUpdated(result(7), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Purchases Restored...", ShadowToast.getTextOfLatestToast());
        assertTrue(purchased());
    }

    static c_2 result(int code) {
        // Builds a c_2 whose field a holds the given code.
        c_2 result = new c_2();
        result.a = code;
        return result;
    }
}
