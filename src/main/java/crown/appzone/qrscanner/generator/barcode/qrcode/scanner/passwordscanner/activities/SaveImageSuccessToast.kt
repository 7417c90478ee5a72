/*
 * Shows a short toast with a fixed saved-to-gallery message, using the activity as its context.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.widget.Toast

    internal fun QRGeneratorActivity.showSavedToast() {
                Toast.makeText(
                    this@showSavedToast,
                    "Saved Image to gallery",
                    Toast.LENGTH_SHORT
                ).show()
            }
