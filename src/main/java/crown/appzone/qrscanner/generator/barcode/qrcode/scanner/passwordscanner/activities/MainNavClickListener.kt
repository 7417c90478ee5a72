/*
 * Maps a click to one action by actionId, casting target to the type that action needs, so a
 * mismatched pair throws ClassCastException. Id 0 asks before deleting selected history items, and
 * 1 goes from the save screen to NewMainActivity. Id 2 runs the result screen's back handling, and
 * any other id dismisses target as a Dialog.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.view.View
import app.ads.AdHelper
import app.ads.AdManager.AdShower

class MainNavClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) { when (actionId) {
        0 -> {val activity = target as HistoryScanActivity
            AlertDialog.Builder(activity)
                .apply { setTitle("Confirm")
                    setMessage("Are you sure to delete selected item(s)?")
                    setCancelable(false)
                    setPositiveButton("Yes", HistoryDeleteListener(activity))
                    setNegativeButton("No", DismissDialogListener()) }
                .create().show()
        }

        1 -> {val activity = target as QRBarcodeSaveActivity
            val intent = Intent(activity, NewMainActivity::class.java)
            // A stored purchase flag of false plus an available network sends the intent through
            // the interstitial helper; otherwise the screen opens directly.
            val isPurchased = AdHelper.readPref(activity, "purchase", false) as Boolean?
            if (!isPurchased!! && AdHelper.isNetworkAvailable(activity)) {
                AdShower.showInterstitialWithDefaultId(activity, intent)
            } else {
                activity.startActivity(intent)
            }
        }

        2 -> {val activity = target as ResultScanActivity
            activity.onBackPressed()
        }

        else -> { // Default Case
            val dialog = target as Dialog
            dialog.dismiss()
        } } } }
