/*
 * Displays the drawable resource ids in logos as clickable images in a RecyclerView. Each row is
 * inflated from logo_item. Binding sets the image for its position and attaches an
 * OptionItemClickListener built from this adapter and that position.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R

class OptionAdapter(
    val activity: Activity,
    val logos: ArrayList<Int>,
    val requiresPurchase: Boolean,
    val onLogoSelected: (Int) -> Unit = {},
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class LogoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val logoImage: ImageView = itemView.findViewById(R.id.logo_item_image)

    }

    // The cast holds because onCreateViewHolder only ever creates LogoViewHolder, whatever the
    // viewType.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LogoViewHolder).apply {
            val lang = logos[position]
            logoImage.setImageResource(lang)
            logoImage.setOnClickListener(OptionItemClickListener(this@OptionAdapter,position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false for attachToRoot leaves adding the row to the parent to RecyclerView
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.logo_item, parent, false)
        return LogoViewHolder(view)
    }


    override fun getItemCount(): Int {
        return logos.size
    }
}
