// Stand-in for com.google.android.material.navigation.NavigationView (Material Components): the
// drawer's panel, a FrameLayout holding the views the layout puts in it.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
