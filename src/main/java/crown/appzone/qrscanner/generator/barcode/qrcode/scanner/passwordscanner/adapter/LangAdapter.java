/*
 * Shows the languages as rows, each with a name, a radio button and a flag, and reports the chosen
 * row to a listener. Two separate states drive a row. The radio's checked state comes from each
 * LangModel's isSelected flag. The rounded highlight follows selectedPosition, which the row and
 * radio click listeners set before rebinding all rows. The flag image is picked from the language
 * key, and any key not listed gets English's flag.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.adapter;

import static android.graphics.Color.TRANSPARENT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.CallbackDispatcher;
import androidx.recyclerview.widget.RecyclerView;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models.LangModel;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

import java.util.ArrayList;

public final class LangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<LangModel> languages;

    public final Context context;

    /**
     * Stored as LangSelectionCallback; the click listeners call selectLanguage(position) on it
     * after moving the highlight.
     */
    public final LangSelectionCallback listener;

    /**
     * -1 matches no position, so no row is highlighted until the first tap. A tap on row 3 sets
     * this to 3, and notifyDataSetChanged redraws every row.
     */
    public int selectedPosition = -1;

    /**
     * The click listeners cast listener back to CallbackDispatcher, so the object passed in here must stay a CallbackDispatcher.
     */
    public LangAdapter(ArrayList<LangModel> languages, Context context, @NonNull CallbackDispatcher listener) {
        this.languages = languages;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.lang_item, parent, false);
        return new LangViewHolder(view);
    }

    public int getItemCount() {
        return languages.size();
    }

    /**
     * Receives the position of the tapped row.
     */
    public interface LangSelectionCallback {
        void selectLanguage(int position);
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        LangViewHolder viewHolder = (LangViewHolder) holder;
        viewHolder.nameText.setText(languages.get(position).getName());
        // Checked state is read from the model; the click listeners here change only
        // selectedPosition and the highlight.
        viewHolder.radioButton.setChecked(languages.get(position).isSelected());
        if (position == selectedPosition) {
            viewHolder.container.setBackgroundResource(R.drawable.lang_round_bg);
        } else {
            // Setting the background to transparent clears a recycled view that may still carry
            // the highlight from another position.
            viewHolder.container.setBackgroundColor(TRANSPARENT);
        }
        // Both the row and its radio button get listeners, so a tap on either selects the
        // language.
        viewHolder.itemView.setOnClickListener(new LangItemClickListener(this, position));
        viewHolder.radioButton.setOnClickListener(new LangRadioClickListener(this, position));
        String key = languages.get(position).getKey();
        // Keys are matched exactly, so 'EN' or 'en-US' falls to the default case.
        switch (key) {
            case "ar":
//                arabic
                viewHolder.flagImage.setImageResource(R.drawable.sau);
                break;
            case "en":
//                english
                viewHolder.flagImage.setImageResource(R.drawable.gbr);
                break;
            case "hi":
//                hindi
                viewHolder.flagImage.setImageResource(R.drawable.ind);
                break;
            case "fr":
//               french
                viewHolder.flagImage.setImageResource(R.drawable.fra);
                break;
            case "de":
//                german
                viewHolder.flagImage.setImageResource(R.drawable.deu);
                break;
            case "it":
//                italian
                viewHolder.flagImage.setImageResource(R.drawable.ita);
                break;
            case "ja":
//                japanese
                viewHolder.flagImage.setImageResource(R.drawable.jpn);
                break;
            case "ms":
//                malay
                viewHolder.flagImage.setImageResource(R.drawable.mys);
                break;
            case "ru":
//                russian
                viewHolder.flagImage.setImageResource(R.drawable.rus);
                break;
            case "es":
//                spanish
                viewHolder.flagImage.setImageResource(R.drawable.esp);
                break;
            case "tr":
//                turkish
                viewHolder.flagImage.setImageResource(R.drawable.tur);
                break;
            case "sv":
//                swedish
                viewHolder.flagImage.setImageResource(R.drawable.sv);
                break;
            default:
                // Unknown keys show the same flag as 'en'.
                viewHolder.flagImage.setImageResource(R.drawable.gbr);
                break;
        }
    }

    /**
     * Declared inner rather than static, so each holder keeps a reference to its adapter.
     */
    public final class LangViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;

        public final ImageView flagImage;

        public final RadioButton radioButton;

        public final LinearLayout container;

        /**
         * Caches the four views that each bind updates.
         */
        public LangViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.langmain);
            this.radioButton = itemView.findViewById(R.id.checkbox);
            this.flagImage = itemView.findViewById(R.id.iv_flag);
            this.container = itemView.findViewById(R.id.container);
        }
    }

}
