/*
 * Shows a candy bar detail screen as a list of Item rows. getItemViewType maps each item's class
 * to a number, onCreateViewHolder maps that number to a holder, and onBindViewHolder hands the
 * item to the holder's bind. OptionViewHolder and MultiTypeViewHolder each serve several types,
 * told apart by the constructor arguments they receive.
 */
package app.ui4

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout.PaymentSheetLambda
import app.factory.ResultFactory
import app.screens.LambdaAdapter

class CandyBarDetailAdapter(
    val clickListener: ResultFactory,
    val listener: PaymentSheetLambda,
    val actionHandler: LambdaAdapter
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Item is an open interface, so a kind not mapped here throws. A new subtype must be mapped
     * here. OptionItem and OptionsPreviewItem share type 4.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position] as Item
        return when (item) {
            is CandyBarImageItem -> 1
            is DescriptionItem -> 2
            is CandyBarConfig -> 3
            is OptionItem -> 4
            is OptionsPreviewItem -> 4
            is CommentaryOption -> 5
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1 and 2 both build MultiTypeViewHolder from the context with different int
        // arguments. Types 3 and 5 pass the adapter itself along with the parent.
        return when (viewType) {
            1 -> MultiTypeViewHolder(parent.context, 2)
            2 -> MultiTypeViewHolder(parent.context, 1)
            3 -> OptionViewHolder(this, parent)
            4 -> OptionViewHolder(this, parent.context)
            5 -> MultiTypeViewHolder(this, parent)
            else -> throw IllegalStateException("Invalid viewType=$viewType.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder from onCreateViewHolder must be an AbstractItemHolder, since binding is
        // left entirely to its bind method.
        val h = holder as AbstractItemHolder
        val item = currentList[position] as Item
        h.bind(item)
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = ItemDiffCallback<Any>(5)
    }
}
