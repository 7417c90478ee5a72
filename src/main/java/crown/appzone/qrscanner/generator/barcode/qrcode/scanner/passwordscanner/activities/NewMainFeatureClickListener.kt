/*
 * Handles taps on the main screen's feature buttons, chosen by action: 0 opens settings, 1 opens
 * scan history, and any other value opens the in-app purchase screen. The first two raise the
 * shared MyApp.count after their work. Each of them also logs an analytics event gated by a flag
 * in the "PREFERENCE" store that defaults to true. History can open through an interstitial,
 * depending on a MyApp switch, the purchase flag and network state.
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

class NewMainFeatureClickListener(
    val activity: NewMainActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Settings raises both shared counters: counter before the launch, and count after
                // the analytics step.
                MyApp.counter = MyApp.counter + 1
                activity.startActivity(Intent(activity, SettingScanActivity::class.java))
                val pref = activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                if (pref.getBoolean("Main_Menu_Setting", true)) {
                    val bundle = BundleUtils.createBundle(pref, "Main_Menu_Setting", false, "Main_Menu_Setting", "Main_Menu_Setting")
                    MyApp.analytics.logEvent("Main_Menu_Setting", bundle)
                    Log.d("112233", "Main_Menu_Setting")
                }
                MyApp.count = MyApp.count + 1
            }
            1 -> {
                val pref = activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                // Here analytics runs before the screen opens, while the settings branch logs
                // after starting its activity.
                if (pref.getBoolean("Main_Menu_History", true)) {
                    val bundle = BundleUtils.createBundle(pref, "Main_Menu_History", false, "Main_Menu_History", "Main_Menu_History")
                    MyApp.analytics.logEvent("Main_Menu_History", bundle)
                    Log.d("112233", "Main_Menu_History")
                }
                val intent = Intent(activity, HistoryScanActivity::class.java)
                // The ad path needs historyInterstitialEnabled on, no stored purchase and a
                // network; otherwise HistoryScanActivity opens directly.
                if (MyApp.historyInterstitialEnabled) {
                    if (!(AdHelper.readPref(activity, "purchase", false) as Boolean) && AdHelper.isNetworkAvailable(activity)) {
                        AdManager.AdShower.showInterstitialWithDefaultId(activity, intent)
                    } else {
                        activity.startActivity(intent)
                        MyApp.counter = MyApp.counter + 1
                    }
                } else {
                    activity.startActivity(intent)
                }
                MyApp.count = MyApp.count + 1
            }
            else -> {
                // Unlike the create listener's purchase action, this opens the purchase screen
                // without checking the "purchase" flag.
                activity.startActivity(Intent(activity, InappActivity::class.java))
            }
        }
    }
}
