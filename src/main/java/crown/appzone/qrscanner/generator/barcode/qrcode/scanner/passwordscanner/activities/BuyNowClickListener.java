/*
 * Starts a purchase when the buy button is tapped. It queries the billing client in
 * MyApp.billingManager for the subscription details of MyApp.inAppKey, and
 * SkuDetailsPurchaseLauncher launches the payment flow once the details arrive.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BuyNowClickListener implements View.OnClickListener {

    public final InappActivity activity;

    public BuyNowClickListener(InappActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean purchase_status = false;

        InterstitialAd ad2 = MyApp.interstitialAd;

        if (!purchase_status) {
            Log.d("inapp tag", "onClick: " + purchase_status);
            // The query asks for exactly one product id, MyApp.inAppKey, as product type "subs".
            com.android.billingclient.api.d_2.a_2 builder = new com.android.billingclient.api.d_2.a_2();

            List<String> productList = Arrays.asList(new String[]{MyApp.inAppKey});

            builder.b = new ArrayList<>(productList);
            builder.a = "subs";

            com.android.billingclient.api.d_2 skuDetailsParams = builder.a();

            // billingManager is created in InappActivity.onCreate, which has finished before this
            // button can be tapped. This call gets that same client.
            MyApp app = (MyApp) activity.getApplicationContext();
            // The query runs asynchronously, and the launcher keeps this listener so it can reach
            // the activity later.
            app.billingManager.f(skuDetailsParams, new SkuDetailsPurchaseLauncher(this));
        }
    }

}
