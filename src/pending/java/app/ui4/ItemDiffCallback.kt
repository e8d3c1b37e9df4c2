package app.ui4

import androidx.recyclerview.widget.DiffUtil
import app.cinema.model.CouponPromoViewModel
import app.cinema.model.CouponViewModel
import app.cinema.model.LabelItem
import app.cinema.model.MenuItemViewModel
import app.cinema.model.MovieShowtimeViewModel
import app.cinema.model.CinemaBenefitViewModel
import app.cinema.model.TicketCandyCartItemViewModel
import app.viewmodel2.IEAction

// Shared diff callback; [kind] selects which item type is being compared.
class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * ITEM_CALLBACK uses kind 0, so it accepts only TicketCandyCartItemViewModel lists. Any other
     * item type fails with ClassCastException.
     */
    companion object { val ITEM_CALLBACK = ItemDiffCallback(0) }

    /**
     * Each kind casts both items to one fixed type, so a list must hold only that type. Identity
     * here is full equality, while contents below mostly compare a single field.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0 -> (oldItem as TicketCandyCartItemViewModel) == (newItem as TicketCandyCartItemViewModel)
        1 -> (oldItem as BillingCacheStore) == (newItem as BillingCacheStore)
        2 -> (oldItem as MenuItemViewModel) == (newItem as MenuItemViewModel)
        3 -> (oldItem as ItemWrapper) == (newItem as ItemWrapper)
        4 -> (oldItem as FocusChangeListener) == (newItem as FocusChangeListener)
        5 -> {
            val item = oldItem as Item
            val otherItem = newItem as Item
            // Any CommentaryOption on the old side counts as the same item whatever the new item
            // is. It is then rebound in place, not removed and reinserted.
            item is CommentaryOption || item == otherItem
        }
        6 -> (oldItem as CategoryItem) == (newItem as CategoryItem)
        7 -> (oldItem as CinemaBenefitViewModel) == (newItem as CinemaBenefitViewModel)
        8 -> (oldItem as CouponViewModel) == (newItem as CouponViewModel)
        9 -> (oldItem as CouponPromoViewModel) == (newItem as CouponPromoViewModel)
        10 -> (oldItem as ItemType) == (newItem as ItemType)
        11 -> (oldItem as IEAction) == (newItem as IEAction)
        12 -> {
            val showtime = oldItem as MovieShowtimeViewModel
            val otherShowtime = newItem as MovieShowtimeViewModel
            val key = showtime.session?.key()
            val otherKey = otherShowtime.session?.key()
            // Showtimes with no session both yield a null key, so they match whenever offsetHours
            // is equal.
            key == otherKey && (showtime.offsetHours == otherShowtime.offsetHours)
        }
        13 -> {
            val label = oldItem as LabelItem
            val otherLabel = newItem as LabelItem
            // Label identity uses only text and value.
            label.text == otherLabel.text && label.value == otherLabel.value
        }
        14 -> (oldItem as ImageItem) == (newItem as ImageItem)
        15 -> (oldItem as FilterItem) == (newItem as FilterItem)
        else -> (oldItem as ImageItem2) == (newItem as ImageItem2)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        // Contents are compared by id alone, so a change in any other field does not rebind the
        // row.
        0 -> (oldItem as TicketCandyCartItemViewModel).id == (newItem as TicketCandyCartItemViewModel).id
        1 -> {
            val entry = oldItem as BillingCacheStore
            val otherEntry = newItem as BillingCacheStore
            // Different concrete classes never have equal contents. The casts below rely on this
            // check running first.
            if (entry.javaClass != otherEntry.javaClass) false else when (entry) {
                is SeatViewModel -> entry.value == (otherEntry as SeatViewModel).value
                is BillboardPresenter -> (entry.label == (otherEntry as BillboardPresenter).label) && (entry.detail.value == otherEntry.detail.value)
                is BillingClient -> entry.value == (otherEntry as BillingClient).value
                is BillingCacheEntry -> entry.value == (otherEntry as BillingCacheEntry).value
                // BillingCacheNone carries no payload, so two of them always have equal contents.
                BillingCacheNone -> true
            }
        }
        2 -> (oldItem as MenuItemViewModel).title == (newItem as MenuItemViewModel).title
        3 -> (oldItem as ItemWrapper).item.value == (newItem as ItemWrapper).item.value
        4 -> {
            val listener = oldItem as FocusChangeListener
            val otherListener = newItem as FocusChangeListener
            // When both sides set forceRefresh, contents always differ, so the row rebinds even
            // with an unchanged value.
            if (listener.forceRefresh && otherListener.forceRefresh) false else listener.value == otherListener.value
        }
        5 -> {
            val item = oldItem as Item
            val otherItem = newItem as Item
            // The class check guards the casts. Item subclasses other than these two have nothing
            // compared and count as unchanged.
            if (item.javaClass != otherItem.javaClass) false
            else if (item is CandyBarConfig) item.value == (otherItem as CandyBarConfig).value
            else if (item is OptionItem) item.value == (otherItem as OptionItem).value
            else true
        }
        6 -> (oldItem as CategoryItem).value == (newItem as CategoryItem).value
        7 -> (oldItem as CinemaBenefitViewModel).value == (newItem as CinemaBenefitViewModel).value
        8 -> (oldItem as CouponViewModel).value == (newItem as CouponViewModel).value
        9 -> (oldItem as CouponPromoViewModel).value == (newItem as CouponPromoViewModel).value
        10 -> {
            val block = oldItem as ItemType
            val otherBlock = newItem as ItemType
            if (block.javaClass != otherBlock.javaClass) false
            else when (block) {
                is CouponBlock -> block.content.value == (otherBlock as CouponBlock).content.value
                is PromoBlock -> true
            }
        }
        11 -> {
            val action = oldItem as IEAction
            val otherAction = newItem as IEAction
            action.value == otherAction.value
        }
        12 -> {
            val showtime = oldItem as MovieShowtimeViewModel
            val otherShowtime = newItem as MovieShowtimeViewModel
            showtime.id == otherShowtime.id
        }
        // This is referential identity. A LabelItem rebuilt with equal text and value is the same
        // item but new content, so it rebinds.
        13 -> (oldItem as LabelItem) === (newItem as LabelItem)
        14 -> {
            val image = oldItem as ImageItem
            val otherImage = newItem as ImageItem
            image.itemId == otherImage.itemId
        }
        15 -> {
            val filter = oldItem as FilterItem
            val otherFilter = newItem as FilterItem
            filter.value == otherFilter.value
        }
        else -> {
            val image = oldItem as ImageItem2
            val otherImage = newItem as ImageItem2
            image.id == otherImage.id
        }
    }
}
