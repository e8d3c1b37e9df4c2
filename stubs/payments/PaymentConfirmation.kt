// Stand-in for a payment confirmation of the card payment SDK, under the name the minified code imports
// (the payment processor's SDK is not rebuilt): the payment method, its options and one detail.
package payments

class PaymentConfirmation(
    @JvmField val paymentMethod: Method,
    @JvmField val options: Any?,
    @JvmField val detailKey: String?,
    @JvmField val detailValue: Any?,
) {
    class Method(@JvmField val id: String?, @JvmField val type: String?)
}
