/*
 * One click listener reused across screens: code picks the action and host is cast to the type
 * that action needs. Code 0 delegates to ActionHost, 1 moves the intro from IntorApp1 to IntroApp2
 * with a slide, 2 closes a dialog, 3 starts the save flow and 4 copies the scan result. Any other
 * code finishes the welcome screen and moves to NewMainActivity, with an ad when one is preloaded.
 * A host of the wrong type for its code throws ClassCastException on click.
 */
package app.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.IntorApp1
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.IntroApp2
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.NewMainActivity
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.QRBarcodeSaveActivity
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.ResultScanActivity
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.SplashActivity
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.WelcomeActivity
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R
import app.ads.AdManager

class ClickDispatcher(
    private val host: Any,
    private val code: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (code) {
            0 -> (host as ActionHost).performAction()

            1 -> {
                val activity = host as IntorApp1
                activity.startActivity(Intent(activity, IntroApp2::class.java))
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            2 -> {
                val dialog = host as Dialog
                dialog.dismiss()
            }

            3 -> {
                val activity = host as QRBarcodeSaveActivity
                // pendingAction is set first so it is already in place when
                // checkAndRequestPermissions runs.
                activity.pendingAction = "save"
                activity.checkAndRequestPermissions()
            }

            4 -> {
                val activity = host as ResultScanActivity

                // Empty result text copies nothing and shows no toast. A SecurityException from
                // the clipboard is caught and reported with a toast instead of crashing.
                if (activity.resultText != "") {
                    try {
                        val clipboard =
                            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("TextView", activity.resultText)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show()
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                        Toast.makeText(activity, "Clipboard access not allowed", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            else -> {
                val activity = host as WelcomeActivity
                // This counts toward AdManager's threshold of three, and showInterstitial
                // increments the counter again. For example, a counter of 1 becomes 2 here and 3
                // there, which passes the check.
                MyApp.counter++

                activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("isFirstRun", false)
                    .apply()
                // The first-run preference and the static welcomeShown flag are both set before
                // leaving, so they hold whichever path runs next.
                WelcomeActivity.welcomeShown = true

                // Move to next screen
                if (SplashActivity.interstitialAd != null) {
                    // Routes through AdManager only when splash preloaded an ad; otherwise the
                    // intent starts directly.
                    AdManager.AdShower.showInterstitialWithDefaultId(
                        activity,
                        Intent(activity, NewMainActivity::class.java)
                    )
                } else {
                    activity.startActivity(Intent(activity, NewMainActivity::class.java))
                }
                // The welcome activity finishes at once, whether NewMainActivity was started
                // directly or is left to the ad callbacks.
                activity.finish()
            }
        }
    }
}
