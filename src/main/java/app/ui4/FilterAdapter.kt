/*
 * Shows wallet card-type filters as selectable labels, diffed through ItemDiffCallback. Each bind
 * copies the item's selection flag onto the label. It also attaches a ClickHandler that carries
 * the holder's adapter and the item.
 */
package app.ui4

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cytatro.views.WalletCallback
import com.cytatro.R

class FilterAdapter(val listener: WalletCallback) :
    ListAdapter<FilterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object { val DIFF_CALLBACK = ItemDiffCallback<FilterItem>(15) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WalletCardTypeHolder(this, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as WalletCardTypeHolder
        val item = getItem(position)
        holder.label.isSelected = item.isSelected
        // The "All" type shows a localized string resource instead of the item's own label text.
        if (item.type == "All") {
            holder.label.setText(R.string.wallet_card_type_all)
        } else {
            holder.label.setText(item.label)
        }
        holder.label.setOnClickListener(ClickHandler(4, holder.adapter, item))
    }

}
