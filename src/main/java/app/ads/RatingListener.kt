/*
 * Rating-bar listener shared by two screens and chosen by code: 0 for the exit dialog's rating
 * panel, any other value for the settings screen's rating row. p1 and p2 are cast by position, and
 * their order swaps between the cases (binding then activity for 0, activity then binding
 * otherwise). Passing them in the wrong order throws ClassCastException on the first rating
 * change. Both cases read the bar's current rating rather than the rating argument.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.widget.RatingBar
import databinding.RatingPanelBinding
import databinding.RatingRowBinding
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.SettingScanActivity
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R

class RatingListener (private val code: Int,
                      private val p1: Any,
                      private val p2: Any
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        when (code) {
            0 -> { // Exit dialog rating panel
                val binding = p1 as RatingPanelBinding
                val activity = p2 as Activity

                val viewratingbar = binding.panelRatingBar
                val value = viewratingbar.rating

                val ratingRow = binding.panelRow
                val ratingButton = binding.panelButton

                // Any rating above zero hides the stars and shows a button. The label is rate_us
                // for exactly 5 stars and feedback otherwise, so 4.5 gives feedback. A rating of
                // zero restores the stars and hides the button.
                if (value > 0) {
                    ratingRow.visibility = View.GONE
                    ratingButton.visibility = View.VISIBLE
                    ratingButton.text =
                        if (viewratingbar.rating == 5f) activity.getString(R.string.rate_us)
                        else activity.getString(R.string.feedback)
                } else {
                    ratingRow.visibility = View.VISIBLE
                    ratingButton.visibility = View.GONE
                }
            }

            else -> { // Settings screen rating
                val activity = p1 as SettingScanActivity
                val binding = p2 as RatingRowBinding

                val ratingRow = binding.ratingRow
                val rateusButton = binding.ratingButton

                val value = binding.ratingBar.rating

                // Same rule as the exit panel: 5 stars gives rate_us, any other positive value
                // gives feedback, and zero shows the stars again.
                if (value > 0) {
                    ratingRow.visibility = View.GONE
                    rateusButton.visibility = View.VISIBLE
                    rateusButton.text =
                        if (binding.ratingBar.rating == 5f) activity.getString(R.string.rate_us)
                        else activity.getString(R.string.feedback)
                } else {
                    ratingRow.visibility = View.VISIBLE
                    rateusButton.visibility = View.GONE
                }
            }
        }
    }
}
