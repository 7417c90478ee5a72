/*
 * Reacts to the end of billing setup for InappActivity. When the result's a field is 0, it asks
 * MyApp's billingManager for details of the single product MyApp.inAppKey with type "subs",
 * handing them to a SkuDetailsPriceCallback. It then queries purchases to rebuild the stored
 * "purchase" preference. Both calls go through the application object's billingManager, so that
 * manager must already exist when setup finishes.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdHelper;
import billing.BillingStateListener;
import billing.PurchaseQueryListener;

public final class BillingSetupListener implements BillingStateListener {

    public final InappActivity activity;

    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.c_2 billingResult) {
        // Any other value of a skips both queries, so the stored "purchase" flag keeps whatever
        // value it last had.
        if (billingResult.a == 0) {
            ArrayList productList = new ArrayList();
            productList.add(MyApp.inAppKey);
            com.android.billingclient.api.d_2.a_2 paramsBuilder = new com.android.billingclient.api.d_2.a_2();
            // The builder gets its own copy of the one-item list, so later changes to productList
            // would not reach it.
            paramsBuilder.b = new ArrayList(productList);
            paramsBuilder.a = "subs";

            InappActivity context = activity;
            MyApp myApp = (MyApp) context.getApplicationContext();
            // The price callback gets the activity as its Context plus the fixed 15. The two
            // queries start back to back without waiting for each other.
            myApp.billingManager.queryProductDetails(paramsBuilder.a(), new SkuDetailsPriceCallback((Context) context, 15));
            Log.e("billingClient", "onBillingSetupFinished: ");

            // Reset the purchase flag, then set it again for every purchased matching product.
            MyApp myApp2 = (MyApp) context.getApplicationContext();
            myApp2.billingManager.queryPurchases(new PurchaseQueryListener() {
                @Override
                public final void onQueryPurchasesResponse(com.android.billingclient.api.c_2 billingResult, List<Purchase> list) {
                    BillingSetupListener billingSetupListener = BillingSetupListener.this;
                    // Writing false before the loop means that an empty purchase list leaves the
                    // user marked as not purchased.
                    AdHelper.savePref(billingSetupListener.activity, "purchase", false);
                    for (Purchase purchase : list) {
                        for (int i2 = 0; i2 < purchase.b().size(); i2++) {
                            // A purchase counts only when a() is 1 and one of b()'s entries equals
                            // inAppKey. Several matches just write true again.
                            if (MyApp.inAppKey.equals(purchase.b().get(i2)) && purchase.a() == 1) {
                                AdHelper.savePref(billingSetupListener.activity, "purchase", true);
                            }

                            if (MyApp.inAppKey.equals(purchase.b().get(i2)) && purchase.a() == 1) {
                                AdHelper.savePref(billingSetupListener.activity, "purchase", true);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * A dropped connection is not handled, so nothing is re-queried until setup finishes again.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    public BillingSetupListener(InappActivity inappActivity) {
        this.activity = inappActivity;
    }
}
