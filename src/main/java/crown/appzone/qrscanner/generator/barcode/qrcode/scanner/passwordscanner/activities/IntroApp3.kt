/*
 * Shows the third intro layout and gives ScanActionClickListener this activity with kind 1 to
 * handle the next tap. The activity keeps no state of its own.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R

/** Intro page 3 of 3; its next button is handled by ScanActionClickListener. */
class IntroApp3 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro3)
        findViewById<View>(R.id.intro_next).setOnClickListener(ScanActionClickListener(this, 1))
    }
}
