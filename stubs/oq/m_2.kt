// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package oq

/**
 * The billing details a bank account form shows: [a] the name, [b] the email, [c] the phone, [d] the
 * address, [e] whether the account is kept for later.
 */
class m_2(@JvmField val a: String, @JvmField val b: String?, @JvmField val c: String?, @JvmField val d: xo.c_2?, @JvmField val e: Boolean)
