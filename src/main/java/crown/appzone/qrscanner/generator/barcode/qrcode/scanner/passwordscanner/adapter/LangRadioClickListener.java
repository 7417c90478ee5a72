package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.adapter;

import android.view.View;

import androidx.camera.camera2.internal.CallbackDispatcher;

/**
 * Does the same as a row tap, but for the radio button: it records the position, rebinds all rows
 * and reports to the listener as CallbackDispatcher.
 */
public final class LangRadioClickListener implements View.OnClickListener {

    public final LangAdapter adapter;

    public final int position;

    public LangRadioClickListener(LangAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        int tempPosition = this.position;
        (adapter).selectedPosition = tempPosition;
        (adapter).notifyDataSetChanged();
        ((CallbackDispatcher) adapter.listener).selectLanguage(tempPosition);
    }
}
