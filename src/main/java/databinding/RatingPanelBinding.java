/*
 * Keeps a rating panel's row, frame, one button and rating bar. The constructor takes three
 * Buttons but stores only the third as panelButton; the first two and the ConstraintLayout root
 * are dropped, so argument order decides which button stays reachable.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RatingPanelBinding {
    public final Button panelButton;
    public final FrameLayout panelFrame;
    public final RatingBar panelRatingBar;
    public final LinearLayout panelRow;

    public RatingPanelBinding(ConstraintLayout constraintLayout, Button button, Button button2, LinearLayout linearLayout, FrameLayout frameLayout, Button button3, RatingBar ratingBar) {
        this.panelRow = linearLayout;
        this.panelFrame = frameLayout;
        this.panelButton = button3;
        this.panelRatingBar = ratingBar;
    }
}
