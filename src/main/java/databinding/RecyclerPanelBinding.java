/*
 * Holds a panel's LinearLayout row, FrameLayout, RecyclerView list and Button in the order the
 * constructor receives them; the ConstraintLayout root is accepted but not stored, so nothing here
 * points back at it.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPanelBinding {
    public final Button panelButton;
    public final FrameLayout panelFrame;
    public final LinearLayout panelRow;
    public final RecyclerView panelList;

    public RecyclerPanelBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, FrameLayout frameLayout, RecyclerView recyclerView, Button button) {
        this.panelRow = linearLayout;
        this.panelFrame = frameLayout;
        this.panelList = recyclerView;
        this.panelButton = button;
    }
}
