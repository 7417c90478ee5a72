/*
 * Keeps a row's icon, label and EditText input; the LinearLayout root argument is accepted but not
 * stored, so callers cannot reach the root through this object.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EditTextRowBinding {
    public final ImageView rowIcon;
    public final EditText rowInput;
    public final TextView rowLabel;

    public EditTextRowBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, EditText editText) {
        this.rowIcon = imageView;
        this.rowLabel = textView;
        this.rowInput = editText;
    }
}
