package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.divyanshu.colorseekbar.ColorSeekBar;

/**
 * Binds a 39-view color picker; every field takes the next argument in order, starting from the
 * second.
 */
public final class ColorPickerBinding {
    public final ImageView topIcon;
    public final LinearLayout topRow;
    public final ImageView topRightIcon;
    public final TextView titleText;
    public final LinearLayout colorRow;
    public final ImageView colorIcon;
    public final ImageView colorPreviewIcon;
    public final RecyclerView colorList;
    public final ImageView colorExtraIcon;
    public final LinearLayout gradientRow;
    public final LinearLayout seekBarRow;
    public final ColorSeekBar colorSeekBar;
    public final ColorSeekBar secondColorSeekBar;
    public final LinearLayout optionRow;
    public final TextView optionText;
    public final ImageView optionIcon;
    public final Button applyButton;
    public final ImageView shapeIcon;
    public final LinearLayout shapeRow;
    public final ImageView patternIcon;
    public final RecyclerView patternList;
    public final TextView patternText;
    public final FrameLayout previewFrame;
    public final Button cancelButton;
    public final LinearLayout footerRow;
    public final ImageView footerIcon;
    public final ConstraintLayout footerBar;
    public final LinearLayout logoRow;
    public final ImageView logoIcon;
    public final TextView logoText;
    public final ImageView frameIcon;
    public final RecyclerView frameList;
    public final View footerDivider;
    public final ImageView footerLeftIcon;
    public final ImageView footerRightIcon;
    public final LinearLayout captionRow;
    public final ImageView footerExtraIcon;
    public final TextView footerCaption;
    public final TextView footerLabel;

    /**
     * Repeated types leave position as the only guard: the first Button is applyButton and the
     * second cancelButton, the two ColorSeekBars go to colorSeekBar then secondColorSeekBar, and
     * the three RecyclerViews to colorList, patternList and frameList.
     */
    public ColorPickerBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, ImageView imageView2, TextView textView, LinearLayout linearLayout2, ImageView imageView3, ImageView imageView4, RecyclerView recyclerView, ImageView imageView5, LinearLayout linearLayout3, LinearLayout linearLayout4, ColorSeekBar colorSeekBar, ColorSeekBar colorSeekBar2, LinearLayout linearLayout5, TextView textView2, ImageView imageView6, Button button, ImageView imageView7, LinearLayout linearLayout6, ImageView imageView8, RecyclerView recyclerView2, TextView textView3, FrameLayout frameLayout, Button button2, LinearLayout linearLayout7, ImageView imageView9, ConstraintLayout constraintLayout2, LinearLayout linearLayout8, ImageView imageView10, TextView textView4, ImageView imageView11, RecyclerView recyclerView3, View view, ImageView imageView12, ImageView imageView13, LinearLayout linearLayout9, ImageView imageView14, TextView textView5, TextView textView6) {
        this.topIcon = imageView;
        this.topRow = linearLayout;
        this.topRightIcon = imageView2;
        this.titleText = textView;
        this.colorRow = linearLayout2;
        this.colorIcon = imageView3;
        this.colorPreviewIcon = imageView4;
        this.colorList = recyclerView;
        this.colorExtraIcon = imageView5;
        this.gradientRow = linearLayout3;
        this.seekBarRow = linearLayout4;
        this.colorSeekBar = colorSeekBar;
        this.secondColorSeekBar = colorSeekBar2;
        this.optionRow = linearLayout5;
        this.optionText = textView2;
        this.optionIcon = imageView6;
        this.applyButton = button;
        this.shapeIcon = imageView7;
        this.shapeRow = linearLayout6;
        this.patternIcon = imageView8;
        this.patternList = recyclerView2;
        this.patternText = textView3;
        this.previewFrame = frameLayout;
        this.cancelButton = button2;
        this.footerRow = linearLayout7;
        this.footerIcon = imageView9;
        // footerBar is the second ConstraintLayout argument; the first is the root and is not one
        // of these fields.
        this.footerBar = constraintLayout2;
        this.logoRow = linearLayout8;
        this.logoIcon = imageView10;
        this.logoText = textView4;
        this.frameIcon = imageView11;
        this.frameList = recyclerView3;
        // footerDivider is the only argument typed as plain View, so any widget subclass fits
        // here.
        this.footerDivider = view;
        this.footerLeftIcon = imageView12;
        this.footerRightIcon = imageView13;
        this.captionRow = linearLayout9;
        this.footerExtraIcon = imageView14;
        this.footerCaption = textView5;
        this.footerLabel = textView6;
    }
}
