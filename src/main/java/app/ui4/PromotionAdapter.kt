/*
 * Shows each PromoViewModel in promotions as a full-size image that runs its action on click. Rows
 * are plain AppCompatImageViews built in code rather than inflated. Each one is wrapped in an
 * ImageHolder owned by this adapter.
 */
package app.ui4

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.cinema.model.PromoViewModel
import app.dispatch2.ActionClickListener
import app.handlers.MultiHandler
import app.imaging.LazyFactory
import app.recycler.RecyclerAdapter
import app.recycler.RecyclerViewHolder

/**
 * Un adapter para la lista de [PromoViewModel].
 */
class PromotionAdapter(val listener: MultiHandler) : RecyclerAdapter() {
    var promotions: List<PromoViewModel> = listOf()

    override fun getItemCount(): Int = promotions.size

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = AppCompatImageView(group.context)
        view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        // FIT_XY stretches the image to fill the view on both axes and ignores its aspect ratio.
        view.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(this, view)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder as ImageHolder
        val line = promotions[position]

        val imageView = holder.image
        val listener = holder.owner

        // A null thumb skips the image load, but the click listener is still set.
        line.thumb?.let { LazyFactory.loadImage(imageView, it) }
        imageView.setOnClickListener(ActionClickListener(29, listener, line))
    }
}
