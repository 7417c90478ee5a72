/*
 * Same shape as CardItemBinding: keeps the CardView, FrameLayout and label, while the first
 * ConstraintLayout argument is discarded, so callers must keep their own reference to the outer
 * root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardRowBinding {
    public final TextView label;
    public final CardView rootLayout;
    public final FrameLayout rowContainer;

    public CardRowBinding(ConstraintLayout constraintLayout, CardView cardView, FrameLayout frameLayout, TextView textView) {
        this.rootLayout = cardView;
        this.rowContainer = frameLayout;
        this.label = textView;
    }
}
