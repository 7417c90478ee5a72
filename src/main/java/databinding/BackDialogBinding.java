/*
 * Inflates the back_dialoge layout and exposes its root, cancel and restart buttons and popup text
 * as fields. inflate looks up required children in a fixed order and throws as soon as one is
 * absent, naming it; only when all five are found does it call the constructor, which just stores
 * its arguments.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

public final class BackDialogBinding {
    public final Button cancelButton;
    public final TextView popupText;
    public final Button restartButton;
    public final LinearLayout rootLayout;

    public static BackDialogBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller decides where the returned root
        // goes.
        View inflate = layoutInflater.inflate(R.layout.back_dialoge, null, false);
        // i tracks the ID being checked; for example, if cancel and layout exist but popup_data
        // does not, i is R.id.popup_data when control reaches the throw.
        int i = R.id.cancel;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.cancel);
        if (button != null) {
            i = com.google.android.material.R.id.layout;
            // This child and round_text are required to exist but are not kept as fields.
            if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.google.android.material.R.id.layout)) != null) {
                i = R.id.popup_data;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.popup_data);
                if (textView != null) {
                    i = R.id.restart_btn;
                    Button button2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.restart_btn);
                    if (button2 != null) {
                        i = R.id.round_text;
                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.round_text)) != null) {
                            return new BackDialogBinding((LinearLayout) inflate, button, textView, button2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public BackDialogBinding(LinearLayout linearLayout, Button button, TextView textView, Button button2) {
        this.rootLayout = linearLayout;
        this.cancelButton = button;
        this.popupText = textView;
        this.restartButton = button2;
    }
}
