/*
 * Stores the icon, text, inner LinearLayout and FrameLayout of a row, in the order the constructor
 * receives them; the ConstraintLayout root argument is dropped, so this object gives no access to
 * the outer root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameRowBinding {
    public final ImageView rowIcon;
    public final TextView rowText;
    public final LinearLayout rowContainer;
    public final FrameLayout rowFrame;

    public FrameRowBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, LinearLayout linearLayout, FrameLayout frameLayout) {
        this.rowIcon = imageView;
        this.rowText = textView;
        this.rowContainer = linearLayout;
        this.rowFrame = frameLayout;
    }
}
