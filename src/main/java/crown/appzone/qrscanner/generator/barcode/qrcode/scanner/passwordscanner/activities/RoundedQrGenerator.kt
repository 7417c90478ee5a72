/*
 * Draws a rounded-style QR code for dataText on a 900 by 900 ARGB bitmap. The ZXing Encoder builds
 * the module matrix at error correction H. Each dark module outside the three finder corners
 * becomes a small circle, and drawCircleMarker then paints one marker per corner. Drawing runs on
 * the caller's dispatcher, only the hand-off to showRoundedQrImage moves to the main thread, and
 * exceptions are not caught here.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun QRGeneratorActivity.renderRoundedQr() {
        val hintMap = HashMap<EncodeHintType, Any>()
        hintMap[EncodeHintType.MARGIN] = 1


        val data = dataText
        val bitMatrix = Encoder.encode(
                data, ErrorCorrectionLevel.H, hintMap
            ).matrix

        if (bitMatrix != null) {
            // Two spare cells per side; a 25-module matrix gives bWidth 29.
            val bWidth = bitMatrix.width + 4
            val bHeight = bitMatrix.height + 4

            var width = 900
            var height = 900

            if (width < bWidth) {
                width = bWidth
            }
            if (height < bHeight) {
                height = bHeight
            }
            // Whole pixels per module: 900 / 29 = 31.
            val pixelSize: Int = 
                Math.min(width / bWidth, height / bHeight)

            // Centres the grid: (900 - 25 * 31) / 2 = 62.
            val shiftX = (width - bitMatrix.width * pixelSize) / 2
            val shiftY = (height - bitMatrix.height * pixelSize) / 2
            // 31 * 0.7 truncates to 21, and dots are drawn with radius 21 * 0.6 = 12.6.
            val dotSize = (pixelSize * 0.7f).toInt()

            val bitmap = Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()

            paint.style = Paint.Style.FILL
            paint.color = Color.TRANSPARENT
            paint.isAntiAlias = true

            canvas.drawRect(
                0f,
                0f,
                900f,
                900f,
                paint
            )
            // Dots take footerDivider's colour when its background is a ColorDrawable, otherwise
            // black.
            val background: Drawable = binding.footerDivider.background
            paint.color = if (background is ColorDrawable)
                background.color else Color.BLACK

            var y = shiftY
            for (i in 0 until bitMatrix.height) {
                var x = shiftX
                for (j in 0 until bitMatrix.width) {
                    // ByteMatrix cells are bytes, with 1 marking a dark module.
                    if (bitMatrix[j, i].toInt() == 1) {
                        // Finder pattern corners are skipped; they get their own markers below
                        if (!(j <= 7 && i <= 7 || j >= bitMatrix.width - 7 && i <= 7 || j <= 7 && i >= bitMatrix.height - 7)) {
                            canvas.drawCircle(
                                (x).toFloat(),
                                (y).toFloat(),
                                (dotSize * 0.6f),
                                paint
                            )
                        }
                    }
                    x += pixelSize
                }
                y += pixelSize
            }

            // Marker radius is 7 * pixelSize / 1.8, about 120.6 for pixelSize 31.
            QRGeneratorActivity.drawCircleMarker(this, canvas, shiftX, shiftY, 7 * pixelSize / 1.8f, paint)
            // The top-right marker sits over the last seven columns, nudged right by dotSize.
            QRGeneratorActivity.drawCircleMarker(
                this, canvas,
                shiftX + dotSize + (bitMatrix.width - 7) * pixelSize,
                shiftY, 7 * pixelSize / 1.8f, paint
            )
            QRGeneratorActivity.drawCircleMarker(
                this, canvas,
                shiftX,
                shiftY + dotSize + (bitMatrix.height - 7) * pixelSize,
                7 * pixelSize / 1.8f, paint
            )

            withContext(Dispatchers.Main) {
                showRoundedQrImage(bitmap)
            }
        } else {
            // Thrown when the encoded QRCode has no matrix; it propagates to the calling
            // coroutine.
            throw IllegalStateException()
        }
    }
