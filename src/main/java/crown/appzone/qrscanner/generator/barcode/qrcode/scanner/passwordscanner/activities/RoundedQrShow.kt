/*
 * Displays the rounded QR bitmap in the activity's optionIcon image view.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.graphics.Bitmap

internal fun QRGeneratorActivity.showRoundedQrImage(bitmap: Bitmap) {
    binding.optionIcon.setImageBitmap(bitmap)
}
