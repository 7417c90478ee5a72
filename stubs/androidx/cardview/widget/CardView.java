// Stand-in for androidx.cardview.widget.CardView (AndroidX cardview): a FrameLayout; the card look
// (corners, elevation) comes from the background the layout gives it.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        // Card attributes such as cardCornerRadius are ignored here.
        super(context, attrs);
    }
}
