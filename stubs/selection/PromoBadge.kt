// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.payments2.SupportedPaymentMethod uses.
package selection

/** A promotion shown beside a payment method, with its label. */
class PromoBadge(val label: String?)
