/*
 * Shows one of two row kinds, fixed for the whole adapter by the viewType constructor value. With
 * 0, each item is a CouponPromoViewModel drawn as a full-width image that starts an action on
 * click. With any other value, each item is a CinemaBenefitViewModel drawn as one text line of
 * name, bold balance and expiration date. Both onCreateViewHolder and onBindViewHolder branch on
 * that property, not on RecyclerView's per-position type. Every item in the submitted list must
 * therefore match the adapter's mode, or the cast in onBindViewHolder fails.
 */
package app.ui4

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cinema.model.CinemaBenefitViewModel
import app.cinema.model.CouponPromoViewModel
import app.databinding.MovieDetailFragmentBinding as ItemTextBinding
import app.dispatch2.ActionClickListener
import app.image.loadImage
import com.cytatro.R
import org.joda.time.format.DateTimeFormat

class BenefitsAdapter(config: DiffUtil.ItemCallback<Any>, val viewType: Int) : ListAdapter<Any, RecyclerView.ViewHolder>(
    config
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType parameter is ignored and the constructor value decides the holder, so one
        // adapter never mixes both row kinds.
        return when (this.viewType) {
            0 -> {
                val image = AppCompatImageView(parent.context, null)
                image.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // With a wrap_content height, adjustViewBounds lets the image's height follow its
                // aspect ratio across the full width.
                image.adjustViewBounds = true
                IconHolder(image)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cinema_benefit, parent, false)
                val cinemaInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_cinema_info)
                // A missing text view fails here, at creation, with the resource name of the
                // missing ID instead of failing later on a null value.
                if (cinemaInfo == null) {
                    val resourceName = view.resources.getResourceName(R.id.text_cinema_info)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val binding = ItemTextBinding(2, cinemaInfo, view as ConstraintLayout)
                CinemaBenefitHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val h = holder as IconHolder
                val item = currentList[position] as CouponPromoViewModel
                val image = h.image
                val imageUrl = item.imageUrl
                // Without a URL the placeholder is set directly, rather than leaving whatever the
                // recycled view showed before.
                if (imageUrl != null) {
                    image.loadImage(imageUrl, R.drawable.placeholder_horizontal)
                } else {
                    image.setImageResource(R.drawable.placeholder_horizontal)
                }
                image.setOnClickListener(ActionClickListener(18, item, image))
            }

            else -> {
                val h = holder as CinemaBenefitHolder
                val item = getItem(position) as CinemaBenefitViewModel
                val binding = h.binding
                val context = (binding.container as ConstraintLayout).context

                // A null expiration date becomes an empty string. Otherwise Joda prints it as
                // day/month/two-digit year, so 5 March 2025 becomes 05/03/25.
                val expirationDate =
                    item.balanceExpirationDate?.let(DateTimeFormat.forPattern("dd/MM/YY")::print)
                        ?: ""
                // The three formatted strings are joined with single spaces. Only the balance
                // carries the bold span, because append with a span marks just the text appended
                // in that call: name, balance and date give "<name> <balance> <expiration>" with
                // only the middle part bold.
                val name = context.getString(R.string.benefit_cinema_name, item.name)
                val balance = context.getString(
                    R.string.benefit_cinema_balance,
                    item.balance.toString()
                )
                val expiration = context.getString(
                    R.string.benefit_cinema_expiration_date,
                    expirationDate
                )
                (binding.movieList as AppCompatTextView).text = SpannableStringBuilder()
                    .append(name)
                    .append(" ")
                    .append(balance, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(" ")
                    .append(expiration)
            }
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = ItemDiffCallback<Any>(9)
    }
}
