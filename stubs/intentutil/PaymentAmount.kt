// Stand-in for the card payment SDK's payment amount, under the name the app's code names (the payment
// processor's SDK is not rebuilt); app.handlers.MultiHandler builds its forms with it.
package intentutil

/** An amount in the currency's minor units. */
class PaymentAmount(@JvmField val amount: Long, @JvmField val currencyCode: String)
