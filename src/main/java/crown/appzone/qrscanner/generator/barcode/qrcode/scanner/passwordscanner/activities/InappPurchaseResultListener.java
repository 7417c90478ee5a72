/*
 * Turns purchase update results for InappActivity into user messages and the stored "purchase"
 * flag. On responseCode 0 or 7, every returned purchase is passed to acknowledgePurchase.
 * hasPurchasedProduct then decides whether the flag is set, a toast is shown and
 * showPaymentAlertDialog is called. Other codes only show a toast. When a 7 result carries no
 * matching purchase, a purchases query through MyApp's billingManager gets a second chance to
 * restore it.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp;

import java.util.List;

import app.ads.AdHelper;
import util.PurchaseListener;
import billing.PurchaseQueryListener;

public final class InappPurchaseResultListener implements PurchaseListener {
    public final InappActivity activity;

    /**
     * Returns true only for a non-null list holding a purchase whose a() is 1 and whose b()
     * contains inAppKey. A null or empty list gives false.
     */
    private static boolean hasPurchasedProduct(List<Purchase> list) {
        if (list == null) {
            return false;
        }
        for (Purchase purchase : list) {
            if (purchase.a() == 1 && purchase.b().contains(MyApp.inAppKey)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.c_2 billingResult, List<Purchase> list) {
        String str;
        String msg;
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            if (list != null) {
                for (Purchase purchase : list) {
                    // Every purchase goes to acknowledgePurchase before the match check, including
                    // purchases for other products.
                    activity.acknowledgePurchase(purchase);
                }
            }

            // A code-0 update with no matching purchase returns silently and leaves the stored
            // flag as it was.
            if (!hasPurchasedProduct(list)) {
                return;
            }

            String message = "Successfully Remove ads";
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            AdHelper.savePref(activity, "purchase", true);
            activity.showPaymentAlertDialog();
            return;
        }
        if (responseCode == 1) {
            String message = "Billing not Completed..!";
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }

        if (responseCode == 2) {
            String message = "Service Unavailable..!";
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }

        if (responseCode == 3) {
            msg = "Billing Unavailable..!";
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            return;
        }

        // Code 6, and any unlisted code other than -1 and -3, both show "Billing Error..!". The
        // two cases differ only in their log text.
        if (responseCode == 6) {
            str = "onPurchasesUpdated: reached 1";
            Log.d("billing check", str);
            msg = "Billing Error..!";
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        if (responseCode == 7) {
            if (list != null) {
                for (Purchase purchase : list) {
                    activity.acknowledgePurchase(purchase);
                }
            }

            if (hasPurchasedProduct(list)) {
                String message = "Purchases Restored...";
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                AdHelper.savePref(activity, "purchase", true);
                activity.showPaymentAlertDialog();
                return;
            }

            MyApp myApp = (MyApp) activity.getApplicationContext();
            // The query answers later, after this method has returned. A non-matching answer shows
            // nothing and leaves the flag unchanged.
            myApp.billingManager.queryPurchases(new PurchaseQueryListener() {
                @Override
                public final void onQueryPurchasesResponse(com.android.billingclient.api.c_2 queryResult, List<Purchase> owned) {
                    if (hasPurchasedProduct(owned)) {
                        String message = "Purchases Restored...";
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                        AdHelper.savePref(activity, "purchase", true);
                        activity.showPaymentAlertDialog();
                    }
                }
            });
            return;
        }

        // The remaining codes split here. -3 falls through to the timeout toast below, -1 shows
        // the disconnect toast, and any other code, for example 4, logs "reached 2" and shows the
        // generic error.
        if (responseCode != -3) {
            if (responseCode == -1) {
                msg = "Service Disconnected..!";
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                return;
            }

            final String fallbackLog = "onPurchasesUpdated: reached 2";
            Log.d("billing check", fallbackLog);
            msg = "Billing Error..!";
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            return;
        }

        msg = "Service Timeout..!";
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public InappPurchaseResultListener(InappActivity activity) {
        this.activity = activity;
    }
}
