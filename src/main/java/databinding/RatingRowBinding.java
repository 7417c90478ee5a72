/*
 * Keeps a card's rating row, its RatingBar and one Button; of the three Button arguments only the
 * third is kept, and the CardView root and the TextView are dropped.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class RatingRowBinding {
    public final Button ratingButton;
    public final RatingBar ratingBar;
    public final LinearLayout ratingRow;

    public RatingRowBinding(CardView cardView, Button button, Button button2, LinearLayout linearLayout, Button button3, RatingBar ratingBar, TextView textView) {
        this.ratingRow = linearLayout;
        this.ratingButton = button3;
        this.ratingBar = ratingBar;
    }
}
