/*
 * One DiffUtil callback serves many lists, and the integer kind picks which item types both
 * methods cast to and compare. Item identity mostly falls back to equals, and content equality
 * mostly compares an id, title or type field. Kind 0 backs the candy cart adapter and kind 2 backs
 * the theme option adapter. Any kind from 16 upward, or below 0, falls through to
 * CarouselImageItem. A list whose elements don't match its kind fails with ClassCastException on
 * the first comparison.
 */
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
class ItemDiffCallback<T : Any>(val kind: Int) : DiffUtil.ItemCallback<T>() {
    /**
     * Kind 0 is the TicketCandyCartItemViewModel comparison.
     */
    companion object { val ITEM_CALLBACK = ItemDiffCallback<Any>(0) }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when (kind) {
        0 -> (oldItem as TicketCandyCartItemViewModel) == (newItem as TicketCandyCartItemViewModel)
        1 -> (oldItem as Item) == (newItem as Item)
        2 -> (oldItem as MenuItemViewModel) == (newItem as MenuItemViewModel)
        3 -> (oldItem as CandyBlockItem) == (newItem as CandyBlockItem)
        4 -> (oldItem as CandyItem) == (newItem as CandyItem)
        5 -> {
            val item = oldItem as Item
            val otherItem = newItem as Item
            // A CommentaryOption counts as the same item as any other element, so only its
            // contents decide whether it rebinds.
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
            // A null session yields a null key, so two showtimes without sessions match when their
            // offsetHours are equal.
            val key = showtime.session?.formatDateKey()
            val otherKey = otherShowtime.session?.formatDateKey()
            key == otherKey && (showtime.offsetHours == otherShowtime.offsetHours)
        }
        13 -> {
            val label = oldItem as LabelItem
            val otherLabel = newItem as LabelItem
            // Label identity uses only the label text and its code.
            label.label == otherLabel.label && label.code == otherLabel.code
        }
        14 -> (oldItem as ImageItem) == (newItem as ImageItem)
        15 -> (oldItem as FilterItem) == (newItem as FilterItem)
        else -> (oldItem as CarouselImageItem) == (newItem as CarouselImageItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = when (kind) {
        0 -> (oldItem as TicketCandyCartItemViewModel).cartItemId == (newItem as TicketCandyCartItemViewModel).cartItemId
        1 -> {
            val entry = oldItem as Item
            val otherEntry = newItem as Item
            // Items of different concrete classes never share contents, so the type-specific casts
            // below always succeed.
            if (entry.javaClass != otherEntry.javaClass) false else when (entry) {
                is MovieHeader -> entry.movieId == (otherEntry as MovieHeader).movieId
                is MovieInfoItem -> (entry.movieId == (otherEntry as MovieInfoItem).movieId) && (entry.info.infoItem == otherEntry.info.infoItem)
                is MovieSessionsItem -> entry.movieId == (otherEntry as MovieSessionsItem).movieId
                is NowMovieHeader -> entry.nowId == (otherEntry as NowMovieHeader).nowId
                // LoadingItem carries no payload, so two of them always have equal contents.
                LoadingItem -> true
                // HomeAdapter lists only the five row types above.
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Only the title is compared, so a change in the icons alone won't rebind the row.
        2 -> (oldItem as MenuItemViewModel).title == (newItem as MenuItemViewModel).title
        3 -> (oldItem as CandyBlockItem).block.id == (newItem as CandyBlockItem).block.id
        4 -> {
            val candy = oldItem as CandyItem
            val otherCandy = newItem as CandyItem
            // When both sides are in the cart, contents always differ, so the row rebinds even
            // with an unchanged id.
            if (candy.isInCart && otherCandy.isInCart) false else candy.id == otherCandy.id
        }
        5 -> {
            val item = oldItem as Item
            val otherItem = newItem as Item
            // Any other pair of the same class counts as unchanged. A CommentaryOption reaches
            // this branch and never rebinds.
            if (item.javaClass != otherItem.javaClass) false
            else if (item is CandyBarConfig) item.id == (otherItem as CandyBarConfig).id
            else if (item is OptionItem) item.id == (otherItem as OptionItem).id
            else true
        }
        6 -> (oldItem as CategoryItem).id == (newItem as CategoryItem).id
        7 -> (oldItem as CinemaBenefitViewModel).id == (newItem as CinemaBenefitViewModel).id
        8 -> (oldItem as CouponViewModel).id == (newItem as CouponViewModel).id
        9 -> (oldItem as CouponPromoViewModel).id == (newItem as CouponPromoViewModel).id
        10 -> {
            val block = oldItem as ItemType
            val otherBlock = newItem as ItemType
            // Different classes differ at once, so each cast below sees the same type on both
            // sides.
            if (block.javaClass != otherBlock.javaClass) false
            else when (block) {
                is CouponBlockItem -> block.block.couponId == (otherBlock as CouponBlockItem).block.couponId
                is PromosItem -> true
                // CouponBookAdapter lists only block and promo items.
                else -> throw NoWhenBranchMatchedException()
            }
        }
        11 -> {
            val action = oldItem as IEAction
            val otherAction = newItem as IEAction
            // Only the action type is compared, so any other changed field won't rebind the row.
            action.type == otherAction.type
        }
        12 -> {
            val showtime = oldItem as MovieShowtimeViewModel
            val otherShowtime = newItem as MovieShowtimeViewModel
            showtime.id == otherShowtime.id
        }
        // This is referential identity. A LabelItem rebuilt with equal label and code is the same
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
            filter.type == otherFilter.type
        }
        else -> {
            val image = oldItem as CarouselImageItem
            val otherImage = newItem as CarouselImageItem
            image.id == otherImage.id
        }
    }
}
