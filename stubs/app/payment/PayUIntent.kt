// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not served and is not rebuilt). Only what app.checkout.SuspendBranchFunction uses.
package app.payment

/** Where a payment started from the sheet stands. */
sealed class PayUIntent

/** The payment is going on. */
class Active : PayUIntent()

/** The payment waits for the customer. */
class Pending : PayUIntent()

/** The sheet is ready to pay. */
object Ready : PayUIntent()

/** Whether the customer asked to keep the payment method for later payments. */
enum class ReuseRequest { RequestReuse, RequestNoReuse, NoRequest }
