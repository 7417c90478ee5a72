/*
 * Encodes dataText as a size-by-size QR code with ZXing, paints it into an RGB_565 bitmap on the
 * caller's dispatcher, and hands the bitmap to showGeneratorImage on the main thread; any
 * exception is logged, not rethrown.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun QRGeneratorActivity.renderQrBitmap(
    qrCodeWriter: QRCodeWriter,
    size: Int,
    hintMap: Hashtable<EncodeHintType, Any>,
    times: Int
) {
    try {
        val bitMatrix: BitMatrix = qrCodeWriter.encode(dataText, BarcodeFormat.QR_CODE, size, size, hintMap)
        val height = bitMatrix.height
        val width = bitMatrix.width
        val qrImage = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(qrImage)
        canvas.drawColor(Color.WHITE)
        // Samples every times-th column and row; with times 2, skipped pixels keep the white fill.
        for (x in 0 until width step times) {
            for (y in 0 until height step times) {
                qrImage.setPixel(x, y, if (bitMatrix[x, y]) selectedIndex else Color.WHITE)
            }
        }

        // Switch to Main thread to update UI
        withContext(Dispatchers.Main) {
            showGeneratorImage(qrImage)
        }
    } catch (e: Exception) {
        // An empty dataText, which the encoder rejects, ends here, so no image is shown.
        Log.d("QRGen", e.toString())
    }
}
