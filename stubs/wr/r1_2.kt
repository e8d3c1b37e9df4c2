// Stand-in for a minified class of the card payment SDK (its card number field's controller), under
// the name the app's code names (the payment processor's SDK is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses: [m] whether the customer may choose among the
// card's brands, [t] the account range found for the number typed, [d] the brands the merchant accepts.
package wr

import xo.i_2

class r1_2(@JvmField val m: Boolean, @JvmField val t: Ranges, @JvmField val d: BrandFilter) {

    /** A range of card numbers: [c] tells its brand. */
    class AccountRange(@JvmField val c: BrandInfo)

    /** [b] the brand of an account range. */
    class BrandInfo(@JvmField val b: i_2)

    /** The account range found for the number typed so far, null until one is found. */
    class Ranges {
        @Volatile
        @JvmField
        var current: AccountRange? = null

        fun a(): AccountRange? = current
    }

    /** The brands the merchant accepts; an empty set accepts every brand. */
    class BrandFilter(@JvmField val accepted: Set<i_2>) {
        fun j(brand: i_2): Boolean = accepted.isEmpty() || brand in accepted
    }
}
