/*
 * Keeps the views of a navigation drawer screen as fields: a DrawerLayout, a NavigationView, a
 * content ConstraintLayout and FrameLayout, and the icon rows around them. The constructor only
 * assigns. Its first DrawerLayout argument is discarded and drawer takes the second, so the root
 * passed first is reachable here only if the caller passes the same instance in both places.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class NavDrawerBinding {
    public final LinearLayout topBar;
    public final LinearLayout layout;
    public final ImageView menuIcon;
    public final LinearLayout sidePanel;
    public final ImageView navIcon;
    public final DrawerLayout drawer;
    public final LinearLayout menuAvatar;
    public final ImageView searchIcon;
    public final ImageView closeIcon;
    public final LinearLayout navView;
    public final ConstraintLayout mainContent;
    public final ImageView icon;
    public final FrameLayout container;
    /**
     * The sole NavigationView field; it is stored as given, with no listener attached here.
     */
    public final NavigationView navBottom;
    public final LinearLayout navFrame;
    public final ImageView navExtraIcon;
    public final LinearLayout footerRow;
    public final ImageView navFooterIcon;
    public final LinearLayout bodyRow;
    public final ImageView navBottomIcon;

    /**
     * Argument order matches field declaration order once the first DrawerLayout is skipped; e.g.
     * the last two arguments, linearLayout8 and imageView8, become bodyRow and navBottomIcon.
     */
    public NavDrawerBinding(DrawerLayout drawerLayout, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, LinearLayout linearLayout3, ImageView imageView2, DrawerLayout drawerLayout2, LinearLayout linearLayout4, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout5, ConstraintLayout constraintLayout, ImageView imageView5, FrameLayout frameLayout, NavigationView navigationView, LinearLayout linearLayout6, ImageView imageView6, LinearLayout linearLayout7, ImageView imageView7, LinearLayout linearLayout8, ImageView imageView8) {
        this.topBar = linearLayout;
        this.layout = linearLayout2;
        this.menuIcon = imageView;
        this.sidePanel = linearLayout3;
        this.navIcon = imageView2;
        this.drawer = drawerLayout2;
        this.menuAvatar = linearLayout4;
        this.searchIcon = imageView3;
        this.closeIcon = imageView4;
        this.navView = linearLayout5;
        this.mainContent = constraintLayout;
        this.icon = imageView5;
        this.container = frameLayout;
        this.navBottom = navigationView;
        this.navFrame = linearLayout6;
        this.navExtraIcon = imageView6;
        this.footerRow = linearLayout7;
        this.navFooterIcon = imageView7;
        this.bodyRow = linearLayout8;
        this.navBottomIcon = imageView8;
    }
}
