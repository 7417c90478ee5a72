/*
 * Handles a tap on a history row in one of two ways, chosen by HistoryScanActivity.selectionMode.
 * In selection mode it flips the row's selected state, judged from the row's star flag. It then
 * adjusts the shared deletion count and its on-screen counter and reports the change through the
 * adapter's HistorySelectionCallback. Otherwise it copies the row's fields into the Paper
 * key-value book and opens ResultScanActivity marked as coming from history. The intent carries no
 * extras, so the entry reaches that screen only through the stored keys.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.HistoryScanActivity;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.adapter.HistoryScanAdapter.HistorySelectionCallback;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.ResultScanActivity;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

import io.paperdb.Paper;

public final class HistoryItemClickListener implements View.OnClickListener {

    public final HistoryScanAdapter adapter;

    /**
     * Row index captured when the row was bound. It is used to look up the item, while the
     * callback receives the holder's current adapter position.
     */
    public final int position;

    public final HistoryScanAdapter.HistoryViewHolder holder;

    public HistoryItemClickListener(HistoryScanAdapter adapter, int position, HistoryScanAdapter.HistoryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View v) {
        if (HistoryScanActivity.selectionMode) {
            // A starred row counts as already selected, so tapping it deselects: a count of 5
            // becomes 4 and selected becomes false. An unstarred row goes the other way. The star
            // itself is not changed here.
            if ((adapter.items.get(position)).getStar()) {
                HistoryScanActivity.deletedCount = Integer.valueOf(HistoryScanActivity.deletedCount - 1);
                HistoryScanActivity.selectedCount = holder.getAdapterPosition();
                (adapter).selected = false;
            } else {
                HistoryScanActivity.deletedCount = Integer.valueOf(HistoryScanActivity.deletedCount + 1);
                HistoryScanActivity.selectedCount = holder.getAdapterPosition();
                (adapter).selected = true;
            }
            ((TextView) (adapter.activity).findViewById(R.id.deletion_counter)).setText(HistoryScanActivity.deletedCount.toString());
            ((HistorySelectionCallback) ((adapter).listener)).onItemSelectionChanged(holder.getAdapterPosition(), (adapter).selected);
        } else {
            (Paper.book()).write("type",
                    adapter.items.get(position).getType());
            (Paper.book()).write("data",
                    adapter.items.get(position).getData());
            (Paper.book()).write("barcode",
                    adapter.items.get(position).getBarcode());
            (Paper.book()).write("history", true);
            (Paper.book()).write("path",
                    adapter.items.get(position).getpath());
            (Paper.book()).write("timestamp",
                    adapter.items.get(position).getTimestamp());
            Intent intent = new Intent(adapter.activity, ResultScanActivity.class);
            MyApp.flag = Boolean.FALSE;
            ResultScanActivity.fromHistory = true;
            (adapter.activity).startActivity(intent);
        }
    }
}
