/*
 * Click handler that starts the scanner view in MainActivity's binding. Each click calls start
 * again.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.view.View;

public final class StartScanClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StartScanClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.scanner.start();
    }
}
