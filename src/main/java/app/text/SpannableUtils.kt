package app.text

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Text helpers for the amounts lists and screens show. */
object SpannableUtils {
    /** An amount with comma grouping and at most two decimals: 1250.5 gives "1,250.5". */
    @JvmStatic
    fun formatPrice(amount: Number): String =
        DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US)).format(amount)
}

/** This amount as a price, as formatPrice writes it. */
val Number.asPrice: String
    get() = SpannableUtils.formatPrice(this)
