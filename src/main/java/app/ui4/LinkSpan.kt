/*
 * Clickable span placed after an editable cart item's name. A tap reports that item's cart id
 * through the adapter's onLinkClick. While drawing, the span drops the link underline and takes
 * the name view's current color, so it looks like the surrounding text.
 */
package app.ui4

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.MovieDetailBinding2
import app.cinema.model.TicketCandyCartItemViewModel

class LinkSpan(
    val adapter: CandyCartItemAdapter,
    val item: TicketCandyCartItemViewModel,
    val binding: MovieDetailBinding2
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Sends only the cart id, while the edit button sends the whole item to onItemClick.
        adapter.onLinkClick.invoke(item.cartItemId)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link styling first, and the two lines after it
        // override that styling.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = (binding.textMovieInfo as AppCompatTextView).currentTextColor
    }
}
