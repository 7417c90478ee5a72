/*
 * Handles a click by dismissing the given dialog and then finishing the QRActivity, so a single
 * button closes both.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.Dialog;
import android.view.View;

public final class DialogExitClickListener implements View.OnClickListener {

    public final QRActivity activity;

    public final Dialog dialog;

    public DialogExitClickListener(QRActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Dismissing before finish keeps the dialog from outliving its activity.
        dialog.dismiss();
        activity.finish();
    }

}
