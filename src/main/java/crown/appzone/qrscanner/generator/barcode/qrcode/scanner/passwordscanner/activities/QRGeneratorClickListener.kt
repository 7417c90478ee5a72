/*
 * Handles three kinds of tap on the QR generator screen by action code. Action 0 returns to
 * NewMainActivity, through an interstitial for users who have not purchased and are online. Action
 * 1 either fires the cancel button once or shares the generated bitmap. Any other value toggles
 * the background palette panel. The toggle uses shared QRGeneratorActivity flags (isLoaded,
 * isPremium, isReady, isSetupDone) that record which panel is open, and it hides the footer,
 * history and preview lists and greys their icons and labels.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.ads.AdHelper
import app.ads.AdManager
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R

class QRGeneratorClickListener(
    val activity: QRGeneratorActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {

            0 -> {
                val intent = Intent(activity, NewMainActivity::class.java)
                // With default false, a missing flag counts as not purchased, so the ad path is
                // tried.
                if (!AdHelper.readPref(activity, "purchase", false)) {
                    if (AdHelper.isNetworkAvailable(activity)) {
                        AdManager.AdShower.showInterstitial(
                            activity, intent, true, MyApp.interstitialAdId
                        )
                    } else {
                        activity.startActivity(intent)
                    }
                } else {
                    activity.startActivity(intent)
                }
            }

            1 -> {
                // lastData works as a one-time switch: while it is "0" it becomes "1" and the
                // cancel button's handler runs instead of sharing, so only a later tap shares.
                if (activity.lastData == "0") {
                    activity.lastData = "1"
                    activity.binding.cancelButton.callOnClick()
                } else {
                    // qrBitmap must already be set; the !! throws if it is still null.
                    activity.shareImage(activity.qrBitmap!!)
                }
            }

            else -> {
                // Clearing the sibling panel flags means the next tap on the history control
                // (isPremium false) opens its panel instead of closing it.
                activity.isLoaded = false
                activity.isPremium = false
                activity.isReady = false
                // isSetupDone records whether the palette panel is open. False opens it, scrolls
                // it back to the first entry and highlights the toolbar icon and title, while true
                // closes and greys them.
                if (!activity.isSetupDone) {
                    activity.binding.paletteList.visibility = View.VISIBLE
                    activity.bgLayoutManager.scrollToPosition(0)
                    activity.binding.toolbarIcon.setImageResource(R.drawable.background_on_min)
                    activity.binding.titleText.setTextColor(
                        ContextCompat.getColor(activity, R.color.primary_color)
                    )
                    activity.isSetupDone = true
                } else {
                    activity.binding.paletteList.visibility = View.GONE
                    activity.binding.toolbarIcon.setImageResource(R.drawable.background_min)
                    activity.binding.titleText.setTextColor(
                        ContextCompat.getColor(activity, R.color.text_grey)
                    )
                    activity.isSetupDone = false
                }
                // saveInProgress is cleared on both paths, so QRGeneratorTouchListener then
                // applies picked colours to the background instead of re-rendering the QR code.
                activity.saveInProgress = false
                activity.binding.footerList.visibility = View.GONE
                activity.binding.historyList.visibility = View.GONE
                activity.binding.previewRow.visibility = View.GONE
                activity.binding.footerIcon.setImageResource(R.drawable.colors_min)
                activity.binding.footerText.setTextColor(
                    ContextCompat.getColor(activity, R.color.text_grey)
                )
                activity.binding.historyIcon.setImageResource(R.drawable.logo_min)
                activity.binding.historyText.setTextColor(
                    ContextCompat.getColor(activity, R.color.text_grey)
                )
                activity.binding.footerBarIcon.setImageResource(R.drawable.style_min)
                activity.binding.footerLabel.setTextColor(
                    ContextCompat.getColor(activity, R.color.text_grey)
                )
            }
        }
    }
}
