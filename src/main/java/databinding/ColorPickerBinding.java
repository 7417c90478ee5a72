/*
 * Inflates activity_qr_generator and resolves its views by ID into public final fields, giving
 * callers typed access without repeated lookups. inflate is the only place lookups happen; the
 * constructor only assigns. inflate does no presence check: findViewById returns null for an ID
 * not in the layout, so such a field ends up null instead of an exception being thrown at inflate
 * time. Each field's type is fixed by the matching constructor parameter, which also sets the type
 * each lookup result is cast to.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.divyanshu.colorseekbar.ColorSeekBar;

import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

/**
 * Binds the 39-view color picker of activity_qr_generator; root is the first argument and every
 * other field takes the next argument in order.
 */
public final class ColorPickerBinding {
    /**
     * The inflated root; inflate does not attach it to any parent, so the caller must.
     */
    public final ConstraintLayout root;
    public final ImageView topIcon;
    public final LinearLayout topRow;
    public final ImageView toolbarIcon;
    public final TextView titleText;
    public final LinearLayout pickerRow;
    public final ImageView colorIcon;
    public final ImageView colorPreviewIcon;
    /**
     * paletteList, footerList and historyList are all RecyclerView, so only their constructor
     * positions keep them from being confused.
     */
    public final RecyclerView paletteList;
    public final ImageView colorExtraIcon;
    /**
     * Distinct from root: this is the child found by R.id.root_layout, not the top of the
     * hierarchy.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout previewRow;
    /**
     * colorSeekBar and alphaSeekBar share the ColorSeekBar type, so only argument order tells them
     * apart; swapping the two lookups in inflate would compile and exchange them.
     */
    public final ColorSeekBar colorSeekBar;
    public final ColorSeekBar alphaSeekBar;
    public final LinearLayout optionRow;
    public final TextView optionText;
    public final ImageView optionIcon;
    /**
     * applyButton and cancelButton are both Button and told apart only by position: applyButton
     * takes the first Button parameter, cancelButton the second.
     */
    public final Button applyButton;
    public final ImageView footerBarIcon;
    public final LinearLayout shapeRow;
    public final ImageView patternIcon;
    public final RecyclerView footerList;
    public final TextView footerText;
    public final FrameLayout historyFrame;
    public final Button cancelButton;
    public final LinearLayout footerRow;
    public final ImageView footerIcon;
    public final ConstraintLayout footerBar;
    public final LinearLayout logoRow;
    public final ImageView historyIcon;
    public final TextView historyText;
    public final ImageView frameIcon;
    public final RecyclerView historyList;
    /**
     * Declared as plain View, so whatever view class sits at R.id.footer_divider is accepted
     * without a cast failure.
     */
    public final View footerDivider;
    public final ImageView footerLeftIcon;
    public final ImageView footerRightIcon;
    public final LinearLayout captionRow;
    public final ImageView footerExtraIcon;
    public final TextView footerCaption;
    public final TextView footerLabel;

    /**
     * Each findViewById call is generic; Java infers its type from the matching constructor
     * parameter and inserts a cast, so a view whose class does not fit throws ClassCastException
     * here, while an absent ID passes null through.
     */
    public static ColorPickerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the XML root's layout_ attributes are not
        // turned into LayoutParams, since there is no parent to generate them.
        View v = inflater.inflate(R.layout.activity_qr_generator, null, false);
        // Casting v to ConstraintLayout requires the layout's root element to be a
        // ConstraintLayout or a subclass of it.
        return new ColorPickerBinding((ConstraintLayout) v,
                v.findViewById(R.id.top_icon),
                v.findViewById(R.id.top_row),
                v.findViewById(R.id.toolbar_icon),
                v.findViewById(R.id.title_text),
                v.findViewById(R.id.picker_row),
                v.findViewById(R.id.color_icon),
                v.findViewById(R.id.color_preview_icon),
                v.findViewById(R.id.palette_list),
                v.findViewById(R.id.color_extra_icon),
                v.findViewById(R.id.root_layout),
                v.findViewById(R.id.preview_row),
                v.findViewById(R.id.color_seek_bar),
                v.findViewById(R.id.alpha_seek_bar),
                v.findViewById(R.id.option_row),
                v.findViewById(R.id.option_text),
                v.findViewById(R.id.option_icon),
                v.findViewById(R.id.apply_button),
                v.findViewById(R.id.footer_bar_icon),
                v.findViewById(R.id.shape_row),
                v.findViewById(R.id.pattern_icon),
                v.findViewById(R.id.footer_list),
                v.findViewById(R.id.footer_text),
                v.findViewById(R.id.history_frame),
                v.findViewById(R.id.cancel_button),
                v.findViewById(R.id.footer_row),
                v.findViewById(R.id.footer_icon),
                v.findViewById(R.id.footer_bar),
                v.findViewById(R.id.logo_row),
                v.findViewById(R.id.history_icon),
                v.findViewById(R.id.history_text),
                v.findViewById(R.id.frame_icon),
                v.findViewById(R.id.history_list),
                v.findViewById(R.id.footer_divider),
                v.findViewById(R.id.footer_left_icon),
                v.findViewById(R.id.footer_right_icon),
                v.findViewById(R.id.caption_row),
                v.findViewById(R.id.footer_extra_icon),
                v.findViewById(R.id.footer_caption),
                v.findViewById(R.id.footer_label));
    }

    /**
     * Assigns only; no argument is checked, so a null from inflate is stored as is. Several types
     * repeat among the parameters, so reordering them without matching both the call in inflate
     * and these assignments shifts views into the wrong fields with no compile error.
     */
    public ColorPickerBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, ImageView imageView2, TextView textView, LinearLayout linearLayout2, ImageView imageView3, ImageView imageView4, RecyclerView recyclerView, ImageView imageView5, LinearLayout linearLayout3, LinearLayout linearLayout4, ColorSeekBar colorSeekBar, ColorSeekBar colorSeekBar2, LinearLayout linearLayout5, TextView textView2, ImageView imageView6, Button button, ImageView imageView7, LinearLayout linearLayout6, ImageView imageView8, RecyclerView recyclerView2, TextView textView3, FrameLayout frameLayout, Button button2, LinearLayout linearLayout7, ImageView imageView9, ConstraintLayout constraintLayout2, LinearLayout linearLayout8, ImageView imageView10, TextView textView4, ImageView imageView11, RecyclerView recyclerView3, View view, ImageView imageView12, ImageView imageView13, LinearLayout linearLayout9, ImageView imageView14, TextView textView5, TextView textView6) {
        this.root = constraintLayout;
        this.topIcon = imageView;
        this.topRow = linearLayout;
        this.toolbarIcon = imageView2;
        this.titleText = textView;
        this.pickerRow = linearLayout2;
        this.colorIcon = imageView3;
        this.colorPreviewIcon = imageView4;
        this.paletteList = recyclerView;
        this.colorExtraIcon = imageView5;
        this.rootLayout = linearLayout3;
        this.previewRow = linearLayout4;
        this.colorSeekBar = colorSeekBar;
        this.alphaSeekBar = colorSeekBar2;
        this.optionRow = linearLayout5;
        this.optionText = textView2;
        this.optionIcon = imageView6;
        this.applyButton = button;
        this.footerBarIcon = imageView7;
        this.shapeRow = linearLayout6;
        this.patternIcon = imageView8;
        this.footerList = recyclerView2;
        this.footerText = textView3;
        this.historyFrame = frameLayout;
        this.cancelButton = button2;
        this.footerRow = linearLayout7;
        this.footerIcon = imageView9;
        // footerBar is the second ConstraintLayout argument; the first is the root.
        this.footerBar = constraintLayout2;
        this.logoRow = linearLayout8;
        this.historyIcon = imageView10;
        this.historyText = textView4;
        this.frameIcon = imageView11;
        this.historyList = recyclerView3;
        this.footerDivider = view;
        this.footerLeftIcon = imageView12;
        this.footerRightIcon = imageView13;
        this.captionRow = linearLayout9;
        this.footerExtraIcon = imageView14;
        this.footerCaption = textView5;
        this.footerLabel = textView6;
    }
}
