/*
 * Displays promotion banners from the promotions list, each an inflated card whose poster is
 * loaded from the item's image URL. When the URL is missing, the horizontal placeholder is set
 * directly, so a recycled card does not keep the earlier image. Clicks go to an
 * ActionClickListener holding this adapter and the item.
 */
package app.ui4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.ActionClickListener
import app.imaging.LazyFactory
import app.views.ViewUtils
import sa.ImageItem
import app.screens.BillboardSectionListener
import com.cytatro.R

class PromotionsAdapter(val listener: BillboardSectionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole; getItemCount and binding read it directly.
     */
    var promotions: List<ImageItem> = arrayListOf()

    override fun getItemCount() = promotions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PromotionViewHolder(
            ViewUtils.inflate(parent, R.layout.item_home_promotions)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PromotionViewHolder
        val item = promotions[position]
        val imageUrl = item.getImageUrl()
        if (imageUrl != null) {
            LazyFactory.loadImageWithPlaceholder(holder.posterImage, imageUrl, R.drawable.placeholder_horizontal)
        } else {
            holder.posterImage.setImageResource(R.drawable.placeholder_horizontal)
        }
        holder.itemView.setOnClickListener(ActionClickListener(20, this, item))
    }
}
