/*
 * Inflates activity_qrbarcode_save and looks up its nine views by id once, so
 * QRBarcodeSaveActivity can read them as final fields without repeated lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

/**
 * Views of activity_qrbarcode_save (QRBarcodeSaveActivity).
 */
public final class ActivityQrbarcodeSaveBinding {
    public final LinearLayout root;
    public final ImageView backBtn;
    public final ImageView homeBtn;
    public final ImageView typeImg;
    public final TextView typeText;
    public final ImageView img;
    public final TextView data;
    public final Button saveImage;
    public final Button shareImage;
    public final Button addToImage;

    /**
     * The constructor is private, so inflate is the only way to build a binding; each lookup
     * yields null if its id is not in the layout.
     */
    private ActivityQrbarcodeSaveBinding(LinearLayout root) {
        this.root = root;
        this.backBtn = root.findViewById(R.id.back_btn);
        this.homeBtn = root.findViewById(R.id.home_btn);
        this.typeImg = root.findViewById(R.id.type_img);
        this.typeText = root.findViewById(R.id.type_text);
        this.img = root.findViewById(R.id.img);
        this.data = root.findViewById(R.id.data);
        this.saveImage = root.findViewById(R.id.save_image);
        this.shareImage = root.findViewById(R.id.share_image);
        this.addToImage = root.findViewById(R.id.add_to_image);
    }

    public static ActivityQrbarcodeSaveBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_qrbarcode_save, null, false);
        // The cast requires the layout's root element to be a LinearLayout; any other root type
        // throws ClassCastException here.
        return new ActivityQrbarcodeSaveBinding((LinearLayout) view);
    }
}
