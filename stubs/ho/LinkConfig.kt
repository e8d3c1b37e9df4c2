// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package ho

/** The state of the customer's Link account. */
sealed class LinkConfig

/** Signed in: [e] the account's email. */
class u_2(@JvmField val e: String) : LinkConfig()

/** Not signed in yet. */
class t_2 : LinkConfig()

/** Signed out. */
class s_2 : LinkConfig()
