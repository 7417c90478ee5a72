// Stand-in for com.airbnb.lottie.LottieAnimationView (Lottie): no animation player; it shows the
// image the layout gives it, like an ImageView.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
