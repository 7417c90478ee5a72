/*
 * Starts multi-select when a history row is long-pressed while selection mode is off. It turns the
 * mode on, shows that row's checkbox and the selection bar, and unchecks select-all. It then sets
 * the count to one and reports the row as selected through the adapter's callback.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.adapter;

import static android.view.View.VISIBLE;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.R;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.HistoryScanActivity;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.adapter.HistoryScanAdapter.HistorySelectionCallback;

public final class HistoryItemLongClickListener implements View.OnLongClickListener {

    public final HistoryScanAdapter adapter;

    public final HistoryScanAdapter.HistoryViewHolder holder;

    public HistoryItemLongClickListener(HistoryScanAdapter adapter, HistoryScanAdapter.HistoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public boolean onLongClick(View v) {
        if (!HistoryScanActivity.selectionMode) {
            HistoryScanActivity.selectionMode = true;
            // Only this row's checkbox appears now; other rows show theirs when onBindViewHolder
            // next runs for them.
            holder.starCheckBox.setVisibility(VISIBLE);
            HistoryScanActivity.deletedCount = 1;
            ((ConstraintLayout) adapter.activity.findViewById(R.id.layout)).setVisibility(VISIBLE);
            ((CheckBox) adapter.activity.findViewById(crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R.id.checkbox_select_all)).setChecked(false);
            ((TextView) adapter.activity.findViewById(crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R.id.deletion_counter)).setText(HistoryScanActivity.deletedCount.toString());
            (adapter).selected = true;
            HistoryScanActivity.selectedCount = holder.getAdapterPosition();
            ((HistorySelectionCallback) ((adapter).listener)).onItemSelectionChanged(holder.getAdapterPosition(), (adapter).selected);
        }
        // Returning true consumes the press in both modes, so no click follows it. While selection
        // mode is already on, a long press does nothing else.
        return true;
    }

}
