/*
 * Lays out a seat map from a list of blocks. Each block's type ordinal becomes the view type,
 * which selects a label holder, a seat-image holder or an empty spacer. Binding sets the label for
 * MovieAlarmParent items. For SeatItem items it loads the seat image and decides whether the seat
 * can be tapped.
 */
package app.ui4

import adapters.MovieAlarmParent
import adapters.SeatItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout3.PaymentMethodSelectionHandler
import app.cinema.model.StatusType
import app.cytatro.views.ActivityViewFactory
import app.dispatch.LoaderException
import app.dispatch2.ActionClickListener
import app.image.loadImage
import app.views.inflate
import com.cytatro.R

class SeatSelectionAdapter(private val handler: PaymentMethodSelectionHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null entries are allowed; they get the ROW view type and are left unbound.
     */
    var items: List<BlockItem?> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position]?.type?.ordinal ?: BlockType.ROW.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is MovieAlarmParent) {
            (holder as SeatViewHolder).seatView.text = item.name
            return
        }
        if (item is SeatItem) {
            val seatHolder = holder as CheckoutSeatViewHolder
            val seat = item.seat
            val seatImage = seatHolder.seatImage
            // A null or blank sectionName gives a transparent image; otherwise the image loads
            // from sectionName, with a placeholder resource id that ActivityViewFactory produces
            // lazily.
            if (!seat.sectionName.isNullOrBlank()) {
                val placeholderRes = lazy(ActivityViewFactory(seat, 14))
                val imageUrl = seat.sectionName
                if (imageUrl != null) {
                    seatImage.loadImage(imageUrl, placeholderRes.value as Int)
                } else {
                    seatImage.setImageDrawable(seatImage.context.getDrawable(placeholderRes.value as Int))
                }
            } else {
                seatImage.setImageDrawable(seatImage.context.getDrawable(android.R.color.transparent))
            }
            // Seats that are neither available nor already chosen cannot be clicked
            if (!seat.isReserved && seat.seatStatus != StatusType.SELECTED) {
                // Enabled and selected state are set on every bind because views are recycled.
                seatImage.isEnabled = false
                seatImage.isSelected = false
                return
            }
            seatImage.isEnabled = true
            seatImage.setOnClickListener(ActionClickListener(16, seatHolder, seat))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Indexing values() with viewType and taking the ordinal gives viewType back; an
        // out-of-range viewType throws ArrayIndexOutOfBoundsException at the lookup.
        return when (BlockType.values()[viewType].ordinal) {
            0 -> SeatViewHolder(
                context = parent.context,
            )

            1 -> CheckoutSeatViewHolder(
                view = parent.inflate(R.layout.item_checkout_select_seat),
                listener = handler,
            )

            // Type 2 is an empty square view sized by size_item_seat, with margin_item_seat on
            // every side.
            2 -> {
                val view = View(parent.context)

                val resources = view.resources
                val size = resources.getDimensionPixelSize(R.dimen.size_item_seat)
                val margin = resources.getDimensionPixelSize(R.dimen.margin_item_seat)

                view.layoutParams = ViewGroup.MarginLayoutParams(
                    size, size,
                ).apply {
                    setMargins(margin, margin, margin, margin)
                }

                EmptyHolder(view)
            }

            else -> throw LoaderException(13)
        }
    }
}
