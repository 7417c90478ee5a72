/*
 * Holds list-item views under names that two constructors fill with different view classes. Fields
 * use broad types such as View and ViewGroup so either constructor can store its class in the same
 * field: title gets a ConstraintLayout or a LinearLayout, footer a RecyclerView or a CheckBox.
 * Only icon, frame, checkBox and container receive the same class in both. Each constructor drops
 * its first ConstraintLayout argument.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemBinding {
    public final View badge;
    public final CheckBox checkBox;
    public final FrameLayout container;
    public final View footer;
    public final LinearLayout frame;
    public final ImageView icon;
    public final ViewGroup listContainer;
    public final View overlay;
    public final View secondaryView;
    public final ViewGroup title;
    /**
     * Declared TextView, which CheckBox extends, so it accepts a TextView from one constructor and
     * a CheckBox from the other.
     */
    public final TextView actionArea;
    public final View actionBar;
    public final View divider;
    public final ViewGroup header;

    /**
     * Puts the RecyclerView in footer, the ScrollView in header and the three trailing TextViews
     * into actionBar, divider and actionArea in that order.
     */
    public ListItemBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, CheckBox checkBox, ImageView imageView3, ConstraintLayout constraintLayout2, FrameLayout frameLayout, ImageView imageView4, ConstraintLayout constraintLayout3, RecyclerView recyclerView, ScrollView scrollView, TextView textView, TextView textView2, TextView textView3) {
        this.icon = imageView;
        this.overlay = imageView2;
        this.frame = linearLayout;
        this.checkBox = checkBox;
        this.secondaryView = imageView3;
        this.title = constraintLayout2;
        this.container = frameLayout;
        this.badge = imageView4;
        this.listContainer = constraintLayout3;
        this.footer = recyclerView;
        this.header = scrollView;
        this.actionBar = textView;
        this.divider = textView2;
        this.actionArea = textView3;
    }

    /**
     * Here footer receives a CheckBox, so casting footer to RecyclerView throws ClassCastException
     * for objects built by this constructor; code reading footer must check the instance type
     * first.
     */
    public ListItemBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, CheckBox checkBox, FrameLayout frameLayout, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, CheckBox checkBox2, CheckBox checkBox3, LinearLayout linearLayout9) {
        this.icon = imageView;
        this.frame = linearLayout;
        this.title = linearLayout2;
        this.checkBox = checkBox;
        this.container = frameLayout;
        this.listContainer = linearLayout3;
        this.overlay = linearLayout4;
        this.secondaryView = linearLayout5;
        this.badge = linearLayout6;
        this.actionBar = linearLayout7;
        this.divider = linearLayout8;
        this.actionArea = checkBox2;
        this.footer = checkBox3;
        this.header = linearLayout9;
    }
}
