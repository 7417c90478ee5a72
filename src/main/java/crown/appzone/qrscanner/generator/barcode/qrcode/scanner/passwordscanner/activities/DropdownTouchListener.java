/*
 * Turns the right-hand icon of a text field into a dropdown. A touch released over that icon opens
 * a popup list of Wi-Fi security types just below the field, and the popup is as wide as the
 * field. The chosen entry is handled by NetworkOptionClickListener, which is given both the field
 * and the popup.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

public final class DropdownTouchListener implements View.OnTouchListener {

    public final QRActivity activity;

    public final EditText editText;

    public DropdownTouchListener(QRActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // Touch released over the end compound drawable opens the security type list
        if (event.getAction() == MotionEvent.ACTION_UP && event.getRawX() >= ((editText.getRight() - (editText.getCompoundDrawables()
                [2]).getBounds().width()))) {
            ListView listView = new ListView(activity);
            String[] items = {"WPA", "WEP/WPA", "No Password"};
            listView.setAdapter(new StringArrayAdapter(activity, items, items));
            // -2 is WRAP_CONTENT, so the popup is only as tall as its three rows; true makes the
            // popup focusable.
            PopupWindow popupWindow = new PopupWindow(listView, editText.getWidth(), -2, true);
            // -1 is opaque white, so the list is not see-through over the screen behind it.
            listView.setBackgroundColor(-1);
            listView.setOnItemClickListener(new NetworkOptionClickListener(editText, popupWindow));
            popupWindow.showAsDropDown(editText);
            // Returning true consumes the release over the icon; other touches return false and
            // reach the field for normal editing.
            return true;
        }
        return false;
    }
}
