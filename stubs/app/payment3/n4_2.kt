// Stand-ins for minified classes of the card payment SDK (its text field's trailing icons), under the
// names the app's code names (the payment processor's SDK is not rebuilt; its renderer draws them).
// They hold only the members app.checkout.PaymentSheetLambda uses.
package app.payment3

/** What a text field shows at its end (app.payment3.DropdownModel, written in Java, is one too). */
abstract class n4_2

/** One icon: [a] its drawable, [b] whether the field's tint applies, [c] its content description. */
class m4_2(@JvmField val a: Int, @JvmField val b: Boolean, @JvmField val c: Any?) : n4_2() {
    /** Takes the defaults' mask last, as the minified callers pass it. */
    constructor(idRes: Int, isTintable: Boolean, contentDescription: Any?, @Suppress("UNUSED_PARAMETER") mask: Int) :
        this(idRes, isTintable, contentDescription)
}

/** Several icons: [a] those shown, [b] those that take turns after them. */
class l4_2(@JvmField val a: List<m4_2>, @JvmField val b: List<m4_2>) : n4_2()

/** A dropdown of choices: [a] its header, [b] whether it is hidden, [c] the current choice, [d] all. */
class k4_2(@JvmField val a: Any?, @JvmField val b: Boolean, @JvmField val c: j4_2, @JvmField val d: List<j4_2>) : n4_2()

/** One dropdown choice: [a] its id, [b] its label, [c] its icon, [d] whether it may be picked. */
class j4_2(@JvmField val a: String, @JvmField val b: Any?, @JvmField val c: Int, @JvmField val d: Boolean)
