/*
 * Binds candy cart rows: each row shows a quantity, the item name, a price or quantity column, and
 * the item's options one per line. Editable rows also show the quantity view and an edit button,
 * and get a pen icon after the name with a LinkSpan on it. The button sends the whole item to
 * onItemClick, and the span sends the cart id to onLinkClick. Diffing uses the shared kind-0
 * ItemDiffCallback, so every element must be a TicketCandyCartItemViewModel or the casts in
 * binding and diffing throw.
 */
package app.ui4

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import com.cytatro.R
import java.util.Locale
import app.databinding.MovieDetailBinding2
import app.cinema.model.TicketCandyCartItemViewModel
import app.viewutil.ViewVisibility
import app.text.SpannableUtils

class CandyCartItemAdapter(
    val onLinkClick: (Any) -> Unit,
    val onItemClick: (Any) -> Unit
) : ListAdapter<Any, CandyCartItemHolder>(ItemDiffCallback.ITEM_CALLBACK) {

    override fun onBindViewHolder(holder: CandyCartItemHolder, position: Int) {
        // Throws ClassCastException if any other type was submitted to the list.
        val item = getItem(position) as TicketCandyCartItemViewModel
        val binding: MovieDetailBinding2 = holder.binding
        val owner = holder.owner
        val quantityView = binding.imageviewMoviePoster as AppCompatTextView
        val editButton = binding.buttonMovieTrailer as AppCompatImageButton
        val editable = item.isEditable
        // Visibility is set on every bind because holders are recycled, so a non-editable row
        // hides a view that an earlier editable row showed.
        ViewVisibility.setVisible(quantityView, editable)
        val quantityText = binding.imageviewMoviePoster as AppCompatTextView
        val locale = Locale.getDefault()
        val qty = item.qty
        // Formats with the device locale, so digits follow that locale's numerals.
        quantityText.text = String.format(locale, "%d", *arrayOf(qty))
        val nameView = binding.textMovieInfo as AppCompatTextView
        val builder = SpannableStringBuilder(item.name)
        if (editable) {
            val context = (binding.getRoot() as ConstraintLayout).context
            val drawable = context.getDrawable(R.drawable.ic_edit_pen)
            // If the drawable can't be loaded, the name is shown with no icon and no link span.
            if (drawable != null) {
                drawable.setTint(ViewVisibility.resolveAttribute(context, R.attr.ticketTextColor).data)
                val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.Margin_Small)
                // ImageSpan draws at the drawable's bounds, so both sides are set to Margin_Small
                // to get a square icon.
                drawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                val span = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
                // For the name "Popcorn" (length 7), these two appends give length 9: a plain
                // no-break space at index 7 and the icon's no-break space at index 8, which keeps
                // the icon on the same line as the last word.
                builder.append("\u00a0")
                builder.append("\u00a0", span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // With length 9, the range is [7, 8), so the link covers the plain space before
                // the icon. The flag 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                builder.setSpan(
                    LinkSpan(owner, item, binding),
                    builder.length - 2,
                    builder.length - 1,
                    33
                )
            }
        }
        nameView.text = SpannedString.valueOf(builder)
        ViewVisibility.setVisible(editButton, editable)
        // The listener is set even when the button is hidden for non-editable rows.
        editButton.setOnClickListener { owner.onItemClick(item) }
        (binding.textMovieTitle as AppCompatTextView).text =
            if (!editable && !item.isCandyBarOnly) {
                qty.toString()
            } else {
                "$" + SpannableUtils.formatPrice(item.totalPrice)
            }
        (binding.textMovieRating as AppCompatTextView).text = item.options.joinToString("\n")
    }

    /**
     * The holder gets this adapter and exposes it as owner, which the click listener and LinkSpan
     * call back into.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): CandyCartItemHolder {
        return CandyCartItemHolder(this, group)
    }
}
