/*
 * Handles clicks on the QR generator's editing panels, with the integer given at construction
 * choosing the behaviour. Action 0 swaps the cancel button for apply, hides the editing rows,
 * renders rootLayout into qrBitmap and then carries on with a pending save or share flagged by the
 * string fields saveState and lastData. Action 1 hides the picker and palette and resets the
 * background to white, and any other value toggles the colors panel through isLoaded. All state
 * lives on QRGeneratorActivity and is shared with QRGeneratorOptionClickListener, which sets
 * saveState and the panel flags.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R

class QRGeneratorPanelClickListener(
    val activity: QRGeneratorActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {

                // Cancel gives way to apply and optionRow, and every other editing row and list is
                // hidden before the capture below.
                activity.binding.cancelButton.visibility = View.GONE
                activity.binding.applyButton.visibility = View.VISIBLE
                activity.binding.optionRow.visibility = View.VISIBLE

                activity.binding.shapeRow.visibility = View.GONE
                activity.binding.pickerRow.visibility = View.GONE
                activity.binding.previewRow.visibility = View.GONE
                activity.binding.paletteList.visibility = View.GONE
                activity.binding.footerDivider.visibility = View.GONE
                activity.binding.historyList.visibility = View.GONE
                activity.binding.footerList.visibility = View.GONE
                // Renders the QR view with its background into a bitmap
                val bitmap = Bitmap.createBitmap(
                    activity.binding.rootLayout.width,
                    activity.binding.rootLayout.height,
                    Bitmap.Config.ARGB_8888
                )
                // The bitmap takes rootLayout's current pixel size, so a 1080 by 1920 layout needs
                // about 8.3 MB at 4 bytes per ARGB_8888 pixel; createBitmap throws
                // IllegalArgumentException if either size is zero, as before layout.
                val canvas = Canvas(bitmap)
                val drawable = activity.binding.rootLayout.background
                drawable.draw(canvas)
                activity.binding.rootLayout.draw(canvas)
                activity.qrBitmap = bitmap

                // saveState "1" marks a pending save: permissions are checked in a coroutine on
                // the IO dispatcher, and the state becomes "2" as soon as that coroutine is
                // launched, so later captures skip this step.
                if (activity.saveState == "1") {
                    CoroutineScope(Dispatchers.IO).launch {
                        activity.checkAndRequestPermissions()
                    }
                    activity.saveState = "2"
                }

                // lastData "1" marks a pending share; qrBitmap was set just above, so the
                // assertion holds, and moving the flag to "2" shares each request only once.
                if (activity.lastData == "1")
                {
                    activity.shareImage(activity.qrBitmap!!)
                    activity.lastData = "2"
                }



            }


            1 -> {

                activity.binding.pickerRow.visibility = View.GONE
                activity.binding.paletteList.visibility = View.GONE
                // Back to the white that the screen starts with, so saved and shared images keep
                // an opaque backdrop.
                activity.binding.rootLayout.setBackgroundColor(Color.WHITE)


            }

            else -> {



                // These flags change on every colors click, whichever way the panel toggles;
                // clearing isReady matches footerList being hidden below, so the next style click
                // opens it.
                activity.isSetupDone = false
                activity.isPremium = false
                activity.isReady = false
                activity.saveInProgress = true


                // Toggles the colors panel
                if (activity.isLoaded) {
                    activity.binding.previewRow.visibility = View.GONE
                    activity.binding.footerIcon.setImageResource(R.drawable.colors_min)
                    activity.binding.footerText.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.text_grey
                        )
                    )

                    activity.isLoaded = false
                } else {
                    activity.binding.previewRow.visibility = View.VISIBLE
                    activity.binding.footerIcon.setImageResource(R.drawable.colors_on_min)
                    activity.binding.footerText.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.primary_color
                        )
                    )
                    activity.isLoaded = true
                }

                // Whatever the toggle chose, the style, palette and history lists and the alpha
                // slider are hidden, and the background, logo and style tabs are greyed.
                activity.binding.footerList.visibility = View.GONE
                activity.binding.paletteList.visibility = View.GONE
                activity.binding.historyList.visibility = View.GONE
                activity.binding.alphaSeekBar.visibility = View.GONE

                activity.binding.toolbarIcon.setImageResource(R.drawable.background_min)
                activity.binding.titleText.setTextColor(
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

                activity.binding.footerBarIcon.setImageResource(R.drawable.style_min)
                activity.binding.footerLabel.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.text_grey
                    )
                )


            }
        }
    }

}
