/*
 * Replaces the settings activity's history list with a new empty list, writes that list to Paper
 * under "historylist" and closes the dialog.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.app.Dialog;
import android.view.View;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models.HistoryScanModel;

import io.paperdb.Paper;

import java.util.ArrayList;

/**
 * "Delete" of the clear-history dialog: empties the stored history and closes the dialog.
 */
public final class RestartClickListener implements View.OnClickListener {
    public final SettingScanActivity activity;
    public final Dialog dialog;

    public RestartClickListener(SettingScanActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.historyList = new ArrayList<HistoryScanModel>();
        // Writing the empty list keeps the stored history in step with the in-memory one on the
        // activity.
        Paper.book().write("historylist", activity.historyList);
        dialog.dismiss();
    }
}
