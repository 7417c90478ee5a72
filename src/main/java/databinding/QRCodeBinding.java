/*
 * Holds the views of the create-QR chooser screen as public final fields. These are the screen's
 * tiles, which CreateQrTest clicks by their view ids. The constructor copies each argument into
 * the field of the same name and does nothing else, so the fields never change once the object is
 * built.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Views of activity_qrcode, the create-QR type chooser; arguments in the order QRCodeActivity
 * passes them.
 */
public final class QRCodeBinding {
    public final ImageView backBtn;
    /**
     * Each LinearLayout tile is a clickable create option. CreateQrTest clicks textImg,
     * websiteImg, wifiImg and the others, and expects each click to open the form for that kind of
     * code.
     */
    public final LinearLayout calenderImg;
    public final LinearLayout card;
    public final LinearLayout clipboardImg;
    public final LinearLayout contactImg;
    public final LinearLayout emailImg;
    public final LinearLayout facebookImg;
    public final LinearLayout instaImg;
    public final LinearLayout locationImg;
    public final FrameLayout nativeAdView;
    public final LinearLayout phoneImg;
    public final LinearLayout playstoreImg;
    public final LinearLayout textImg;
    public final LinearLayout twitterImg;
    public final LinearLayout websiteImg;
    public final LinearLayout whatsappImg;
    public final LinearLayout wifiImg;
    public final LinearLayout youtubeImg;

    /**
     * The eighteen parameters after root are positional, and sixteen of them share the
     * LinearLayout type. A caller that swaps two tiles still compiles, but each field then points
     * at the other tile's view, so keep the order in step with the caller.
     */
    public QRCodeBinding(RelativeLayout root, ImageView backBtn, LinearLayout calenderImg, LinearLayout card,
                         LinearLayout clipboardImg, LinearLayout contactImg, LinearLayout emailImg,
                         LinearLayout facebookImg, LinearLayout instaImg, LinearLayout locationImg,
                         FrameLayout nativeAdView, LinearLayout phoneImg, LinearLayout playstoreImg,
                         LinearLayout textImg, LinearLayout twitterImg, LinearLayout websiteImg,
                         LinearLayout whatsappImg, LinearLayout wifiImg, LinearLayout youtubeImg) {
        // Fields are assigned with no null checks. A view missing from the layout leaves its field
        // null, and the failure only shows up when that field is used.
        this.backBtn = backBtn;
        this.calenderImg = calenderImg;
        this.card = card;
        this.clipboardImg = clipboardImg;
        this.contactImg = contactImg;
        this.emailImg = emailImg;
        this.facebookImg = facebookImg;
        this.instaImg = instaImg;
        this.locationImg = locationImg;
        this.nativeAdView = nativeAdView;
        this.phoneImg = phoneImg;
        this.playstoreImg = playstoreImg;
        this.textImg = textImg;
        this.twitterImg = twitterImg;
        this.websiteImg = websiteImg;
        this.whatsappImg = whatsappImg;
        this.wifiImg = wifiImg;
        this.youtubeImg = youtubeImg;
    }
}
