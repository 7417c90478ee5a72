package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.adapter;

import android.view.View;

import androidx.camera.camera2.internal.CallbackDispatcher;

/**
 * Marks the tapped row as selected and rebinds every row so the highlight moves. Then it reports
 * the position to the adapter's listener, which it casts back to CallbackDispatcher.
 */
public final class LangItemClickListener implements View.OnClickListener {

    public final LangAdapter adapter;

    public final int position;

    public LangItemClickListener(LangAdapter adapter, int position) {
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
