/*
 * Click handler that accepts a click and leaves the view and all state unchanged.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.view.View;

public final class GeneratorClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Clicks are ignored.
    }
}
