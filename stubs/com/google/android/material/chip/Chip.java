// Stand-in for com.google.android.material.chip.Chip (Material Components): a checkable chip; l is
// the checked-change listener the project's chip.ChipCheckedListener relays to.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Chip extends CheckBox {
    public CompoundButton.OnCheckedChangeListener l;

    public Chip(Context context) {
        super(context);
    }
}
