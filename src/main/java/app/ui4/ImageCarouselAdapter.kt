/*
 * Shows carousel images through a ListAdapter, which compares submitted lists using the shared
 * ItemDiffCallback. Each WalletCardHolder loads its item's image URL when bound and gets a new
 * ClickHandler that holds the adapter and that item.
 */
package app.ui4

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cytatro.views.WalletCallback
import app.image.loadImage

class ImageCarouselAdapter(
    val clickListener: WalletCallback,
):ListAdapter<CarouselImageItem, RecyclerView.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WalletCardHolder(this, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as WalletCardHolder) {
            val item = getItem(position)

            imageView.loadImage(item.imageUrl)

            imageView.setOnClickListener(
                ClickHandler(
                    kind = 5,
                    first = adapter,
                    second = item
                )
            )
        }
    }

    companion object{
       /**
        * Kept in the companion so every adapter instance reuses one diff callback.
        */
       val diffCallback = ItemDiffCallback<CarouselImageItem>(16)
    }
}
