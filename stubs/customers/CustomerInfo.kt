// Stand-in for the card payment SDK's customer details, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package customers

/** A customer and the payment method it pays with by default. */
data class CustomerInfo(val id: String?, val defaultPaymentMethodId: String?)
