/*
 * Shows a short failed-save toast ending with the exception's message, which reads null when
 * absent.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.widget.Toast

internal fun QRGeneratorActivity.showSaveFailedToast(e: Exception) {
                Toast.makeText(
                    this@showSaveFailedToast,
                    "Failed to save image: " + e.message, Toast.LENGTH_SHORT
                ).show()
            }
