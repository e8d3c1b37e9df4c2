// Stand-in for a minified class of the card payment SDK (its card brand lookup), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only the member
// app.checkout.PaymentSheetLambda uses.
package x

import xo.i_2

object t_2 {
    /** The brands whose number prefixes the card number [number] starts with; none for an empty one. */
    @JvmStatic
    fun k(number: String): List<i_2> = i_2.values().filter { it != i_2.Unknown && it.matches(number) }
}
