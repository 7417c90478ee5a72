/*
 * Keeps a row's title text, icon and progress bar in constructor order; the RelativeLayout root
 * argument is not stored, so this object gives no way back to the row's root.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ProgressRowBinding {
    public final TextView rowTitle;
    public final ImageView rowIcon;
    public final ProgressBar rowProgress;

    public ProgressRowBinding(RelativeLayout relativeLayout, TextView textView, ImageView imageView, ProgressBar progressBar) {
        this.rowTitle = textView;
        this.rowIcon = imageView;
        this.rowProgress = progressBar;
    }
}
