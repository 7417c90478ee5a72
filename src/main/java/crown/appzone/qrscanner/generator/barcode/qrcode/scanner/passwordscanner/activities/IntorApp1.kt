/*
 * Shows the first intro layout and passes its next tap to ClickDispatcher with kind 1, so what
 * that tap does is decided by the dispatcher, not by this activity.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.ClickDispatcher
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R

/** Intro page 1 of 3; its next button is handled by ClickDispatcher. */
class IntorApp1 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro1)
        findViewById<View>(R.id.intro_next).setOnClickListener(ClickDispatcher(this, 1))
    }
}
