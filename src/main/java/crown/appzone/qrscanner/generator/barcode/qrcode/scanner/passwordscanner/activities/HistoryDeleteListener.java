/*
 * Carries out a confirmed bulk delete on the history screen. It works directly on the activity's
 * in-memory list and views, saves the result to Paper under "historylist", and resets the static
 * selection state. The starred flags must already mark the entries to delete when the button
 * fires.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.content.DialogInterface;
import android.view.View;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models.HistoryScanModel;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * "Yes" of the delete confirmation: removes the starred entries, stores the rest oldest first (the
 * screen shows them reversed), and leaves selection mode.
 */
public final class HistoryDeleteListener implements DialogInterface.OnClickListener {
    public final HistoryScanActivity activity;

    public HistoryDeleteListener(HistoryScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Walks backwards so that removing index i does not shift entries still to be checked. For
        // example, stars at 1 and 2 of 4 entries remove index 2, then index 1.
        for (int i = activity.historyList.size() - 1; i >= 0; i--) {
            if (activity.historyList.get(i).getStar()) {
                activity.historyList.remove(i);
            }
        }
        // Reverses a copy, so the on-screen order of historyList stays as it is.
        ArrayList<HistoryScanModel> stored = new ArrayList<>(activity.historyList);
        Collections.reverse(stored);
        Paper.book().write("historylist", stored);
        HistoryScanActivity.selectionMode = false;
        HistoryScanActivity.deletedCount = 0;
        activity.layout.setVisibility(View.GONE);
        activity.selectAllCheckBox.setChecked(false);
        activity.deletionCounter.setText("0");
        activity.historyAdapter.notifyDataSetChanged();
        // With nothing left, swaps the list views for the empty-state layout.
        if (activity.historyList.isEmpty()) {
            activity.findViewById(R.id.card).setVisibility(View.GONE);
            activity.findViewById(R.id.rw_scrollview).setVisibility(View.GONE);
            activity.findViewById(R.id.no_files_layout).setVisibility(View.VISIBLE);
        }
        dialog.dismiss();
    }
}
