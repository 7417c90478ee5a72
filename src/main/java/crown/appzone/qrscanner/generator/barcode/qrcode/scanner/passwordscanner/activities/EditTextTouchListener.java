/*
 * Gives a text field's right-hand icon an action that depends on type. Type 0 forwards the tap to
 * QRActivity.handleEndIconClick, and any other type shows the activity's calendar events. Reading
 * the calendar requires READ_CALENDAR. Without that permission the listener requests it with code
 * 100 and shows nothing itself on that tap.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp;

public final class EditTextTouchListener implements View.OnTouchListener {

    public final QRActivity activity;

    public final EditText editText;

    public EditTextTouchListener(QRActivity activity, EditText editText, int type) {
        this.type = type;
        this.activity = activity;
        this.editText = editText;
    }

    /**
     * Chooses the branch in onTouch: only 0 has its own case, and every other value takes the
     * calendar path.
     */
    public final int type;

    public boolean onTouch(View view, MotionEvent event) {
        switch (type) {
            case 0:
                // Touch released over the end compound drawable
                if (event.getAction() == MotionEvent.ACTION_UP && event.getRawX() >= ((editText.getRight() - (editText.getCompoundDrawables()
                        [2]).getBounds().width()))) {
                    (activity).handleEndIconClick();
                    return true;
                }
                return false;
            default:
                // Same hit test as type 0: a release counts when raw x is at or beyond the field's
                // right edge minus the icon width. For example, with right 500 and icon width 48,
                // any x of 452 or more opens the events.
                if (event.getAction() == MotionEvent.ACTION_UP && event.getRawX() >= ((editText.getRight() - (editText.getCompoundDrawables()
                        [2]).getBounds().width()))) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CALENDAR}, 100);
                        InterstitialAd interstitialAd = MyApp.interstitialAd;
                    } else {
                        (activity).showCalendarEvents((activity).readCalendarEvents());
                    }
                    return true;
                }
                return false;
        }
    }

}
