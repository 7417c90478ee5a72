/*
 * Sends taps on the main screen's create-area views to a destination chosen by the constructor's
 * action code. Action 0 opens the in-app purchase screen unless the "purchase" preference is set.
 * Action 1 opens MainActivity through the host's openScreenWithAd and sets the shared
 * MainActivity.fromMenu flag. Any other value opens QRCodeActivity, possibly through an
 * interstitial, and logs an analytics event gated by a flag in the "PREFERENCE" store.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import app.ads.AdHelper
import app.ads.AdManager
import utils.BundleUtils
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp

class NewMainCreateClickListener(
    val activity: NewMainActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val context = activity
                // The flag is read with default false, so a user with no stored flag is sent to
                // the purchase screen, while a tap from a purchased user does nothing.
                if (!(AdHelper.readPref(context.applicationContext, "purchase", false) as Boolean)) {
                    context.startActivity(Intent(context, InappActivity::class.java))
                }
            }
            1 -> {
                val intent = Intent(activity, MainActivity::class.java)
                activity.openScreenWithAd(intent, "Main_Menu_Scan_Wifi", "Main Menu - Scan Wifi")
                MainActivity.fromMenu = true
            }
            else -> {
                val intent = Intent(activity, QRCodeActivity::class.java)
                // An interstitial appears only when createQrInterstitialEnabled is on, the user
                // has not purchased and a network is available; every other combination opens the
                // screen directly.
                if (MyApp.createQrInterstitialEnabled) {
                    if (!(AdHelper.readPref(activity, "purchase", false) as Boolean) && AdHelper.isNetworkAvailable(activity)) {
                        AdManager.AdShower.showInterstitialWithDefaultId(activity, intent)
                    } else {
                        activity.startActivity(intent)
                    }
                } else {
                    activity.startActivity(intent)
                }
                val pref = activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                // The flag defaults to true, so the event is logged when the key was never stored,
                // and it is skipped once the key holds false.
                if (pref.getBoolean("Main_Menu_Create_QR", true)) {
                    val bundle = BundleUtils.createBundle(pref, "Main_Menu_Create_QR", false, "Main_Menu_Create_QR", "Main_Menu_Create_QR")
                    MyApp.analytics.logEvent("Main_Menu_Create_QR", bundle)
                    Log.d("112233", "Main_Menu_Create_QR")
                }
            }
        }
    }
}
