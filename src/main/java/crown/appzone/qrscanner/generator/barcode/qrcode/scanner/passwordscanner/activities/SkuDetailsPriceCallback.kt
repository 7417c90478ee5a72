/*
 * Takes the "price" of the first returned product and stores it in Paper. For the paywall kind it
 * also writes the price into two InappActivity text views on the main thread.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.content.Context
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.c_2
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R
import io.paperdb.Paper
import support.SkuDetailsCallback

// Product-details answer for the subscription MyApp.inAppKey: kind 18 from the splash
// (BillingSetupHandler), kind 15 from the paywall (BillingSetupListener). Both store the price
// under Paper "inAppPrice", where InappActivity reads it; the paywall also shows it at once.
class SkuDetailsPriceCallback(
    @JvmField val dispatchTarget: Context,
    @JvmField val dispatchKind: Int
) : SkuDetailsCallback {

    override fun onSkuDetailsResponse(billingResult: c_2, skuDetailsList: ArrayList<SkuDetails>) {
        // A nonzero billingResult.a or an empty list returns here, leaving any price stored
        // earlier in place.
        if (billingResult.a != 0 || skuDetailsList.isEmpty()) return
        val price = skuDetailsList[0].b.optString("price")
        // An empty price string also stops here, so "inAppPrice" is never overwritten with "".
        if (price.isEmpty()) return
        Paper.book().write("inAppPrice", price)
        if (dispatchKind == 15) {
            // Kind 15 requires dispatchTarget to be an InappActivity, or the cast throws.
            val activity = dispatchTarget as InappActivity
            activity.runOnUiThread {
                // A price of "$1.99" gives free_3day_trial_then + "$1.99" + billed_weekly, joined
                // with no spaces added.
                activity.monthlyPriceView.text =
                    activity.getString(R.string.free_3day_trial_then) + price + activity.getString(R.string.billed_weekly)
                activity.longTextView.text =
                    activity.getString(R.string.first_part) + price + activity.getString(R.string.second_part)
            }
        }
    }
}
