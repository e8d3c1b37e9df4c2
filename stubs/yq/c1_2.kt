// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package yq

/**
 * The wallets the sheet offers and where their buttons go: [b] gives Link's and [a] Google Pay's
 * for the place asked, null when that wallet isn't offered there.
 */
class c1_2(@JvmField val link: Link?, @JvmField val googlePay: Any?, @JvmField val buttonsPlace: v0_2) {

    /** Link's wallet: [a] the state of the customer's Link account. */
    class Link(@JvmField val a: ho.LinkConfig)

    fun b(place: v0_2): Link? = link?.takeIf { place == buttonsPlace }

    fun a(place: v0_2): Any? = googlePay?.takeIf { place == buttonsPlace }
}
