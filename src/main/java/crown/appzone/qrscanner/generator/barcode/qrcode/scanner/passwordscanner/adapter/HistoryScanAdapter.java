/*
 * Lists saved scan history in a RecyclerView and wires each row to the click and long-click
 * listeners that drive selection and opening. Whether checkboxes show is read from the static
 * HistoryScanActivity.selectionMode on each bind, so a mode change appears on a row only after
 * that row is rebound. The adapter's selected flag holds the last state a listener computed and is
 * passed to the HistorySelectionCallback that the hosting screen supplies.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.HistoryScanActivity;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models.HistoryScanModel;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

import java.util.ArrayList;

public final class HistoryScanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Receives the position and the new selected state whenever a row is toggled or long-pressed
     * into selection.
     */
    public final HistorySelectionCallback listener;
    /**
     * Holds the caller's list by reference, not a copy, so changes to that list show here after a
     * notify call.
     */
    public ArrayList<HistoryScanModel> items;
    /**
     * One flag for the whole adapter, not one per row; it holds whatever the last click or long
     * press decided.
     */
    public boolean selected = false;

    public HistoryScanAdapter(ArrayList<HistoryScanModel> items, Activity activity, @NonNull HistorySelectionCallback listener) {
        this.items = new ArrayList<HistoryScanModel>();
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_item_view, parent, false);
        return new HistoryViewHolder(view);
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        try {
            if (HistoryScanActivity.selectionMode) {
                viewHolder.starCheckBox.setVisibility(View.VISIBLE);
            } else {
                viewHolder.starCheckBox.setVisibility(View.GONE);
            }
            viewHolder.typeText.setText(items.get(i).getType());
            viewHolder.dataText.setText(items.get(i).getData());
            viewHolder.timestampText.setText(items.get(i).getTimestamp());
            // The checkbox mirrors each item's star flag, so a row's checked state comes from the
            // model, not from the selected field.
            viewHolder.starCheckBox.setChecked(items.get(i).getStar());
            // New listeners are made on each bind so they carry this bind's index i rather than
            // one from a recycled row.
            viewHolder.container.setOnClickListener(new HistoryItemClickListener(this, i, viewHolder));
            viewHolder.container.setOnLongClickListener(new HistoryItemLongClickListener(this, viewHolder));
        } catch (ClassCastException ex) {
            Log.e("2121212", "NewScanAdapter.onBindViewHolder" + ex.getClass().getSimpleName());
        }

    }

    public int getItemCount() {
        return this.items.size();
    }

    public final static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView typeText;
        public final TextView dataText;
        public final TextView timestampText;
        public final CheckBox starCheckBox;
        public final LinearLayout container;

        /**
         * Looks up the row views by id once, so later binds do not search the view tree again.
         */
        public HistoryViewHolder(@NonNull View view) {
            super(view);
            this.typeText = (TextView) view.findViewById(R.id.fileName);
            this.timestampText = (TextView) view.findViewById(R.id.timestamp);
            this.dataText = (TextView) view.findViewById(R.id.sub_data);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            this.container = (LinearLayout) view.findViewById(R.id.relativeLayout);
            ImageView starBtn = (ImageView) view.findViewById(R.id.star_btn);
            ImageView deleteBtn = (ImageView) view.findViewById(R.id.delete_btn);
            this.starCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }

    /**
     * Implemented by the screen hosting the list so it can react to selection changes.
     */
    public interface HistorySelectionCallback {
        void onItemSelectionChanged(int position, boolean selected);
    }
}
