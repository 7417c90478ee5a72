/*
 * Forwards each check-state change it receives to the OnCheckedChangeListener held in the wrapped
 * Chip's field l, reading that field again on every event so a listener set later still gets
 * calls.
 */
package chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Chip chip = this.chip;
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.l;
        // If l is null when the change arrives, the event is dropped.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, z);
        }
    }
}
