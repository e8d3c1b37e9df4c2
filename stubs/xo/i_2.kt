// Stand-in for a minified class of the card payment SDK (its card brand), under the name the app's
// code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.checkout.PaymentSheetLambda uses: [a] the brand's code, [b] its display name, [c] its icon
// resource (0: the SDK's art is not shipped), and the number prefixes that tell it.
package xo

enum class i_2(@JvmField val a: String, @JvmField val b: String, @JvmField val c: Int, val prefixes: List<IntRange>) {
    Visa("visa", "Visa", 0, listOf(4..4)),
    MasterCard("mastercard", "Mastercard", 0, listOf(51..55, 2221..2720)),
    AmericanExpress("amex", "American Express", 0, listOf(34..34, 37..37)),
    Discover("discover", "Discover", 0, listOf(6011..6011, 644..649, 65..65)),
    Unknown("unknown", "Unknown", 0, emptyList());

    /** Whether the card number starts with one of this brand's prefixes. */
    fun matches(number: String): Boolean = prefixes.any { range ->
        val digits = range.first.toString().length
        number.length >= digits && number.take(digits).toIntOrNull()?.let { it in range } == true
    }
}
