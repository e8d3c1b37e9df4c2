// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package rq

/** A bank account the customer linked: [a] the account, [b] the bank's name, [c] its last four digits. */
class BankDetails(@JvmField val a: Account, @JvmField val b: String?, @JvmField val c: String?)

/** The kind of account linked. */
sealed class Account

/** Linked through Link: [a] its payment method. */
class d_2(@JvmField val a: xo.a6_2) : Account()

/** Linked directly: [a] the bank account session's id. */
class e_2(@JvmField val a: String) : Account()
