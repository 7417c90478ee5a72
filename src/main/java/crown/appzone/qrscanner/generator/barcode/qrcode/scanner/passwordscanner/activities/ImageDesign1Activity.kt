/*
 * Composites a code bitmap passed in the intent onto a user-chosen picture and shows the result.
 * The screen finishes at once when the picture cannot be read.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R

/**
 * "Add to image": the picture picked on the save screen (intent.data) with the code's bitmap
 * ("image") drawn on its centre at "siv_width" by "siv_height" pixels.
 */
@Suppress("DEPRECATION")
class ImageDesign1Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_design)
        val picture = intent.data?.let { uri ->
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
        // Covers a missing URI, a null stream and bytes BitmapFactory cannot decode, each of which
        // leaves picture null.
        if (picture == null) {
            finish()
            return
        }
        // A decoded bitmap may be immutable, so drawing needs a mutable ARGB_8888 copy.
        val composed = picture.copy(Bitmap.Config.ARGB_8888, true)
        val code = intent.getParcelableExtra<Bitmap>("image")
        if (code != null) {
            val width = intent.getFloatExtra("siv_width", code.width.toFloat())
            val height = intent.getFloatExtra("siv_height", code.height.toFloat())
            // Centres the target rect. A 1000x800 picture with a 300x300 code gives left 350 and
            // top 250. A code larger than the picture gets negative offsets and is clipped.
            val left = (composed.width - width) / 2f
            val top = (composed.height - height) / 2f
            Canvas(composed).drawBitmap(code, null, RectF(left, top, left + width, top + height), null)
        }
        findViewById<ImageView>(R.id.design_image).setImageBitmap(composed)
    }
}
