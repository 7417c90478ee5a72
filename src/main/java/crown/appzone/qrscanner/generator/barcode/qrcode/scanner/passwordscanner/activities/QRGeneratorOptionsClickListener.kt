/*
 * Handles option taps on the QR generator screen by action code. Action 0 toggles the history/logo
 * panel, using isPremium as its open flag, in the same way that QRGeneratorClickListener toggles
 * the background panel with isSetupDone. Action 1 swaps the option row for the shape row and shows
 * cancel in place of apply. Any other value switches to the preview row and sets isBusy, which
 * QRGeneratorTouchListener later reads.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.view.View
import androidx.core.content.ContextCompat
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R

class QRGeneratorOptionsClickListener(
    val activity: QRGeneratorActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {

            0 -> {
                // The other panels' flags are cleared so that their next tap opens them, which
                // matches the palette and preview rows being hidden below.
                activity.isSetupDone = false
                activity.isLoaded = false
                activity.isReady = false
                // False means the history list is closed, so it is shown and highlighted; true
                // hides and greys it. Either way the flag flips.
                if (!activity.isPremium) {
                    activity.binding.historyList.visibility = View.VISIBLE
                    activity.binding.historyIcon.setImageResource(R.drawable.logo_on_min)
                    activity.binding.historyText.setTextColor(
                        ContextCompat.getColor(activity, R.color.primary_color)
                    )
                    activity.isPremium = true
                } else {
                    activity.binding.historyList.visibility = View.GONE
                    activity.binding.historyIcon.setImageResource(R.drawable.logo_min)
                    activity.binding.historyText.setTextColor(
                        ContextCompat.getColor(activity, R.color.text_grey)
                    )
                    activity.isPremium = false
                }
                activity.binding.paletteList.visibility = View.GONE
                activity.binding.previewRow.visibility = View.GONE
                activity.binding.footerList.visibility = View.GONE
                // The logo list scrolls back to its first item on every tap, whether the panel
                // opens or closes.
                activity.logoLayoutManager.scrollToPosition(0)
                activity.binding.footerIcon.setImageResource(R.drawable.colors_min)
                activity.binding.footerText.setTextColor(
                    ContextCompat.getColor(activity, R.color.text_grey)
                )
                activity.binding.toolbarIcon.setImageResource(R.drawable.background_min)
                activity.binding.titleText.setTextColor(
                    ContextCompat.getColor(activity, R.color.text_grey)
                )
                activity.binding.footerBarIcon.setImageResource(R.drawable.style_min)
                activity.binding.footerLabel.setTextColor(
                    ContextCompat.getColor(activity, R.color.text_grey)
                )
            }

            1 -> {
                // Only visibility changes here; none of the activity's panel flags are touched.
                activity.binding.optionRow.visibility = View.GONE
                activity.binding.shapeRow.visibility = View.VISIBLE
                activity.binding.cancelButton.visibility = View.VISIBLE
                activity.binding.applyButton.visibility = View.GONE
            }

            else -> {
                // With isBusy true, QRGeneratorTouchListener paints a solid background colour
                // instead of a gradient when saveInProgress is false.
                activity.isBusy = true
                activity.binding.pickerRow.visibility = View.GONE
                activity.binding.paletteList.visibility = View.GONE
                activity.binding.previewRow.visibility = View.VISIBLE
                // The picker, palette and alpha bar are all hidden, so the preview row is the
                // visible control.
                activity.binding.alphaSeekBar.visibility = View.GONE
            }
        }
    }
}
