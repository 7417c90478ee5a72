/*
 * Reacts to the billing client finishing setup on the splash screen. On an OK response it builds a
 * subscription ("subs") details request for the single product key in MyApp.inAppKey and sends it
 * through the application's billing manager with a SkuDetailsPriceCallback. It then hands the same
 * manager a second callback built on the splash activity. Any other response code, and a
 * disconnect, do nothing.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.util.Log
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import billing.BillingStateListener
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp
import java.util.ArrayList

class BillingSetupHandler(val splashActivity: SplashActivity) : BillingStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            // The BillingClient is ready.
            val skuList: MutableList<String> = ArrayList()
            val key = MyApp.inAppKey
            skuList.add(key)

            val skuDetailsParams =
                SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType("subs")
                    .build()
            // Both calls go through ?., so a null billingManager skips them without error.
            val preferenceHelper = (splashActivity.applicationContext as MyApp).billingManager

            preferenceHelper?.querySkuDetailsAsync(skuDetailsParams, SkuDetailsPriceCallback(splashActivity, 18))
            Log.e("billingClient", "onBillingSetupFinished: ")
            val widgetProductPreferenceHelper = (splashActivity.applicationContext as MyApp).billingManager
            widgetProductPreferenceHelper?.e(androidx.camera.camera2.internal.CallbackDispatcher(splashActivity, 16))
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
