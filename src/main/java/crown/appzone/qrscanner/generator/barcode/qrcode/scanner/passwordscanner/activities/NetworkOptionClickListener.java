/*
 * Completes a dropdown pick. The tapped item's text replaces the field's content and the popup
 * closes, so the field always shows the last choice. The adapter's items must be Strings, or the
 * cast throws.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * Puts the picked security type into the EditText and closes the dropdown.
 */
public final class NetworkOptionClickListener implements AdapterView.OnItemClickListener {

    public final EditText editText;
    public final PopupWindow popupWindow;

    public NetworkOptionClickListener(EditText editText, PopupWindow popupWindow) {
        this.editText = editText;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        editText.setText((String) parent.getItemAtPosition(position));
        popupWindow.dismiss();
    }
}
