package app.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout4.CheckoutAdapterVariants
import app.databinding.ItemCategoryBlockBinding
import app.viewutil.ViewVisibility

/**
 * The candy bar's block list: one row per block with its products in a nested CandyAdapter.
 * The click callbacks and the add button's presence are shared by every block.
 */
class BlockStateHolder(
    @JvmField val onAddClick: (String) -> Unit,
    @JvmField val onRemoveClick: (String) -> Unit,
    @JvmField val onEditClick: (String) -> Unit,
    @JvmField val onFavoriteClick: (Any?, Any?) -> Any?,
    variant: CheckoutAdapterVariants
) : ListAdapter<CandyBlockItem, CandyBlockHolder>(ItemDiffCallback<CandyBlockItem>(3)) {

    /** Only the buying variant offers adding products (and favourites). */
    @JvmField
    val showAddButton: Boolean = variant == CheckoutAdapterVariants.FullBuy

    @JvmField
    val viewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CandyBlockHolder =
        CandyBlockHolder(this, ItemCategoryBlockBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: CandyBlockHolder, position: Int) {
        val item = getItem(position)
        holder.binding.nameText.text = item.block.name
        // An empty block shows its message instead of the product list.
        ViewVisibility.setVisible(holder.binding.emptyMessageText, item.items.isEmpty())
        holder.adapter.submitList(item.items)
    }
}
