// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (AndroidX constraintlayout): no
// constraint solver; it lays out like a RelativeLayout, so layouts place its children with
// RelativeLayout attributes (or nest a LinearLayout).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        // Only this constructor exists; AndroidX also offers ConstraintLayout(Context).
        super(context, attrs);
    }
}
