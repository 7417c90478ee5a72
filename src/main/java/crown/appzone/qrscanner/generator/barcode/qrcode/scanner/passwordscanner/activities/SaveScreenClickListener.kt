/*
 * Handles save-screen clicks: actionId 0 finishes the screen, and any other id opens
 * NewMainActivity. The intent goes to the interstitial helper when the stored purchase flag is
 * false and a network is available, and is started directly otherwise.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.content.Intent
import android.view.View
import app.ads.AdHelper
import app.ads.AdManager.AdShower

class SaveScreenClickListener(
    val activity: QRBarcodeSaveActivity,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                activity.finish()
            }
            else -> { // Default case
                val intent = Intent(activity, NewMainActivity::class.java)
                val isPurchased = AdHelper.readPref(activity, "purchase", false) as Boolean?
                if (!isPurchased!! && AdHelper.isNetworkAvailable(activity)) {
                    AdShower.showInterstitialWithDefaultId(activity, intent)
                } else {
                    activity.startActivity(intent)
                }
            }
        }
    }
}
