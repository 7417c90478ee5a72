/*
 * Applies the colour picked on the QR generator screen when the finger lifts. With saveInProgress
 * set, it re-renders the QR code in foregroundColor and tints the footer divider. Otherwise it
 * paints the root layout's background, choosing between a solid fill and a gradient from
 * bgGradientStart by the isBusy flag that the options listener sets.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QRGeneratorTouchListener(
    val activity: QRGeneratorActivity
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (activity.saveInProgress) {
                activity.selectedIndex = activity.foregroundColor
                // Re-render the QR code with the chosen colour
                when (activity.logoIndex) {
                    0 -> activity.generateQr(1)
                    // renderRoundedQr runs on an IO-dispatcher coroutine, and the touch handler
                    // returns without waiting for it.
                    1 -> CoroutineScope(Dispatchers.IO).launch {
                        activity.renderRoundedQr()
                    }
                    2 -> activity.generateQr(3)
                }
                activity.binding.footerDivider.setBackgroundColor(activity.foregroundColor)
            } else {
                activity.bgGradientEnd = activity.foregroundColor
                val endColor = activity.bgGradientEnd
                // bgGradientEnd is saved before this check, so later gradient taps start from the
                // last picked end colour.
                if (activity.isBusy) {
                    activity.binding.rootLayout.setBackgroundColor(endColor)
                } else {
                    // Left-to-right gradient from the stored start colour to the newly picked end
                    // colour, with square corners.
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(activity.bgGradientStart, activity.bgGradientEnd)
                    )
                    gradientDrawable.cornerRadius = 0f
                    activity.binding.rootLayout.background = gradientDrawable
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view and any later handlers still
        // receive it.
        return false
    }
}
