/*
 * A Runnable that carries a kind, a target and a value. run acts only for kind 12, where it checks
 * that a string can be encoded as a QR code and then opens the generator screen with that string.
 */
package androidx.camera.camera2.internal

import android.content.Intent
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.QRActivity
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.QRGeneratorActivity

// One Runnable whose behaviour is chosen by dispatchKind.
class RunnableDispatcher(
    @JvmField val dispatchKind: Int,
    @JvmField val dispatchTarget: Any?,
    @JvmField val dispatchValue: Any?
) : Runnable {

    override fun run() {
        when (dispatchKind) {
            // QRActivity: encode the payload off the UI thread, then open the generator screen.
            12 -> {
                val activity = dispatchTarget as QRActivity
                val payload = dispatchValue as String
                try {
                    // The 300×300 matrix is not kept; encoding only proves the payload fits a QR
                    // code, and on WriterException the screen is not opened.
                    QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 300, 300)
                } catch (e: WriterException) {
                    Log.d("QRGen", e.toString())
                    return
                }
                // The launch is posted to the UI thread, and the extras carry the raw payload
                // along with the activity's heading and image type.
                activity.runOnUiThread {
                    val intent = Intent(activity, QRGeneratorActivity::class.java)
                    intent.putExtra("data", payload)
                    intent.putExtra("type", activity.qrData.qr_heading)
                    intent.putExtra("drawable", activity.qrData.image_type)
                    activity.startActivity(intent)
                }
            }
            // 1 (CameraX session config update) and 9 (capture request options clear) are
            // library kinds that the app never runs.
            else -> {}
        }
    }
}
