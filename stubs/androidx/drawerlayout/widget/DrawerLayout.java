// Stand-in for androidx.drawerlayout.widget.DrawerLayout (AndroidX AAR, not on Maven Central as a jar).
// One drawer: the first child is the content, the second child is the drawer panel, hidden until opened.
// openDrawer() and s() are the names the app calls (NewMainMenuClickListener, MainMenuClickListener).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View panel = getChildAt(1);
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }

    /** Shows the drawer panel. */
    public void openDrawer() {
        // The panel appears at once, without the slide animation and scrim of the AndroidX drawer.
        getChildAt(1).setVisibility(View.VISIBLE);
    }

    /** Closes the drawer panel. */
    public void s() {
        getChildAt(1).setVisibility(View.GONE);
    }

    public boolean isDrawerOpen() {
        View panel = getChildAt(1);
        return panel != null && panel.getVisibility() == View.VISIBLE;
    }
}
