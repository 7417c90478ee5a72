/*
 * Sets every history entry's star to the box state, derives the deletion count from it and
 * refreshes the counter text and the adapter.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.widget.CompoundButton;

/**
 * Select-all box of the history screen: stars every entry or none, and sets the deletion counter to
 * match.
 */
public final class SelectAllChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final HistoryScanActivity activity;

    public SelectAllChangeListener(HistoryScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (int i = 0; i < activity.historyList.size(); i++) {
            activity.historyList.get(i).setStar(isChecked);
        }
        // Checking gives the full size, so 7 entries give 7. Unchecking gives 0 and also clears
        // the stars that were set by hand.
        HistoryScanActivity.deletedCount = isChecked ? activity.historyList.size() : 0;
        activity.deletionCounter.setText(HistoryScanActivity.deletedCount.toString());
        // Redraws every row so the stars shown match the updated models.
        activity.historyAdapter.notifyDataSetChanged();
    }
}
