package app.ui4

import android.view.ViewGroup
import app.databinding.CandyOptionBinding
import app.views.inflate
import com.cytatro.R

/**
 * The holder inflates its own layout into the parent it is given.
 */
class MovieDetailHolder(view: ViewGroup) : ActionHolder(view.inflate(R.layout.item_movie_detail)) {
    val binding = CandyOptionBinding.bindView(itemView)

    override fun bind(item: Item) {
        // Only MovieInfoItem is accepted. Any other item throws.
        item as MovieInfoItem
        val binding = binding
        val name = binding.pageIndicator as android.widget.TextView
        val body = binding.itemList as android.widget.TextView

        val optionInfo = item.info
        name.text = optionInfo.nameItem
        body.text = optionInfo.infoItem
    }
}
