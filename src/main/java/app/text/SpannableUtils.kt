package app.text

import android.text.Spannable
import app.cinema.model.LinkViewModel
import app.dispatch2.ClickableTextSpan
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Text helpers for the amounts lists and screens show. */
object SpannableUtils {
    /** An amount with comma grouping and at most two decimals: 1250.5 gives "1,250.5". */
    @JvmStatic
    fun formatPrice(amount: Number): String =
        DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US)).format(amount)

    /** True when the text holds a character other than whitespace; null counts as blank. */
    @JvmStatic
    fun isNotBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /**
     * Makes the first occurrence of each link's label in the text a link that hands the link's url
     * to [onTap]; a label the text doesn't hold is skipped.
     */
    @JvmStatic
    fun applyLinks(text: Spannable, links: List<LinkViewModel>, onTap: (String) -> Any?) {
        for (link in links) {
            val start = text.indexOf(link.label)
            if (start < 0) continue
            text.setSpan(ClickableTextSpan(1, onTap, link), start, start + link.label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/** This amount as a price, as formatPrice writes it. */
val Number.asPrice: String
    get() = SpannableUtils.formatPrice(this)
