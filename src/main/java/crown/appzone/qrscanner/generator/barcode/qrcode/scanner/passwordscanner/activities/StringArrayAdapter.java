/*
 * ArrayAdapter over one string array that displays the text from a second array at the same
 * position, with 20 pixels of padding on every side.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StringArrayAdapter extends ArrayAdapter<String> {

    public final String[] items;

    /**
     * array2 must be at least as long as array, because getView indexes it with every position of
     * array.
     */
    public StringArrayAdapter(Context activity, String[] array, String[] array2) {
        super(activity, android.R.layout.simple_list_item_1, array);
        this.items = array2;
    }

    // Shows the display text from items instead of the adapter's own entries.
    @Override
    public final @NonNull
    View getView(int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
        // super.getView reuses or inflates simple_list_item_1, whose root is a TextView, so the
        // cast holds.
        TextView textView = (TextView) super.getView(i, view, viewGroup);
        textView.setPadding(20, 20, 20, 20);
        textView.setText(items[i]);
        return textView;
    }
}
