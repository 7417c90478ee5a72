/*
 * Handles clicks in the QR generator footer, with the integer given at construction picking the
 * behaviour. Action 0 opens or closes the style panel (footerList) according to the activity's
 * isReady flag, then hides the other panels and greys their tabs, so only one footer tab can look
 * selected. Action 1 runs a two-step save keyed on the string saveState, and any other value swaps
 * the picker row for the preview row and alpha slider. All of this state lives on
 * QRGeneratorActivity and is shared with QRGeneratorPanelClickListener, which reads and writes the
 * same flags.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.view.View
import androidx.core.content.ContextCompat

import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R

class QRGeneratorOptionClickListener(
    val activity: QRGeneratorActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {

                // isLoaded is the colors panel's open flag in QRGeneratorPanelClickListener;
                // clearing it matches previewRow being hidden below, so the next colors click
                // opens that panel instead of closing it.
                activity.isSetupDone = false
                activity.isLoaded = false
                activity.isPremium = false

                // Toggles the style panel
                if (activity.isReady) {
                    activity.binding.footerList.visibility = View.GONE
                    activity.binding.footerBarIcon.setImageResource(R.drawable.style_min)
                    activity.binding.footerLabel.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.text_grey
                        )
                    )

                    activity.isReady = false
                } else {
                    activity.binding.footerList.visibility = View.VISIBLE
                    activity.binding.footerBarIcon.setImageResource(R.drawable.style_on_min)
                    activity.binding.footerLabel.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.primary_color
                        )
                    )

                    activity.isReady = true

                }
                activity.binding.paletteList.visibility = View.GONE
                activity.binding.previewRow.visibility = View.GONE
                activity.binding.historyList.visibility = View.GONE
                // The list behind qrLayoutManager goes back to its first item on every style
                // click, whether the panel opened or closed.
                activity.qrLayoutManager.scrollToPosition(0)
                activity.binding.footerIcon.setImageResource(R.drawable.colors_min)
                activity.binding.footerText.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.text_grey
                    )
                )
                activity.binding.historyIcon.setImageResource(R.drawable.logo_min)
                activity.binding.historyText.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.text_grey
                    )
                )

                activity.binding.toolbarIcon.setImageResource(R.drawable.background_min)
                activity.binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.text_grey
                    )
                )

            }


            1 -> {

                // First press captures the QR image before saving
                if (activity.saveState == "0") {
                    activity.saveState = "1"
                    activity.binding.cancelButton.callOnClick()
                } else {
                    // Any saveState other than "0", such as "1" or "2", goes straight to the
                    // permission check.
                    activity.checkAndRequestPermissions()
                }

            }

            else -> {
                // isBusy is cleared on this path.
                activity.isBusy = false
                activity.binding.pickerRow.visibility = View.GONE
                activity.binding.previewRow.visibility = View.VISIBLE
                activity.binding.alphaSeekBar.visibility = View.VISIBLE
            }
        }
    }

}
