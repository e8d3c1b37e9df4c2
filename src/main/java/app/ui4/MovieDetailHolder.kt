/*
 * Inflates the movie detail row itself and, on bind, shows a MovieInfoItem's nameItem and infoItem
 * in two text views of the binding.
 */
package app.ui4

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.CandyOptionBinding
import app.views.inflate
import com.cytatro.R

class MovieDetailHolder(view: ViewGroup) : ActionHolder(view.inflate(R.layout.item_movie_detail)) {
    val binding = CandyOptionBinding.bindView(itemView)
    val titleText = binding.pageIndicator as TextView
    val valueText = binding.itemList as TextView
    val expandButton: View = itemView.findViewById(R.id.button_movie_detail_expand)

    override fun bind(item: Item) {
        // Throws ClassCastException for any other Item type.
        item as MovieInfoItem
        val optionInfo = item.info
        titleText.text = optionInfo.nameItem
        valueText.text = optionInfo.infoItem
    }
}
