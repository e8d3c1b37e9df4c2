// Stand-in for a minified helper of the card payment SDK, under the name the app's code names. It
// holds only the members app.payments2.SupportedPaymentMethod uses.
package util

object Helpers {
    /** Adds the text's hash to the seed and multiplies the sum, as the generated hashCode does. */
    @JvmStatic
    fun hashWith(seed: Int, multiplier: Int, text: String): Int = (text.hashCode() + seed) * multiplier
}
