/*
 * Shows the second intro layout. Its only attached behaviour is the next button, whose tap goes to
 * ClickHandler with kind 3, so changing what next does means changing what ClickHandler does for
 * kind 3.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.qrcode.ClickHandler
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R

/** Intro page 2 of 3; its next button is handled by ClickHandler. */
class IntroApp2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro2)
        findViewById<View>(R.id.intro_next).setOnClickListener(ClickHandler(this, 3))
    }
}
