// Stand-in for the card payment SDK's amount formatter, under the name the app's code names (the payment
// processor's SDK is not rebuilt); app.handlers.MultiHandler builds its forms with it.
package intentutil

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

object IntentFormatter {
    /** The amount in the default locale's currency format, e.g. 1050 USD gives "$10.50". */
    @JvmStatic
    fun format(intent: PaymentAmount): String {
        val currency = Currency.getInstance(intent.currencyCode.uppercase())
        val format = NumberFormat.getCurrencyInstance()
        format.currency = currency
        return format.format(BigDecimal.valueOf(intent.amount, maxOf(currency.defaultFractionDigits, 0)))
    }
}
