/*
 * Displays poster images from an ImageItem list, diffed by ItemDiffCallback. Each bind loads the
 * item's imageUrl into a MarginImageHolder and attaches a ClickHandler with the holder's adapter
 * and the item.
 */
package app.ui4

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.imaging.LazyFactory
import app.screens.LambdaAdapter

class MoviePosterAdapter(val listener: LambdaAdapter) :
    ListAdapter<ImageItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<ImageItem>(14)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MarginImageHolder(
            this,
            parent
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MarginImageHolder
        val item = getItem(position)
        // No placeholder is passed here, unlike the home-screen adapters.
        LazyFactory.loadImage(holder.imageView, item.imageUrl)
        holder.imageView.setOnClickListener(ClickHandler(3, holder.adapter, item))
    }
}
