// Stand-in for the card payment SDK's payment method creation parameters, under the name the app's
// code names (the payment processor's SDK is not rebuilt). Only the type that app.wallet.PaymentMethodState
// names.
package app.model

/** The parameters a new payment method is created with, as the form entered them. */
class PaymentMethodRequest(@JvmField val values: Map<String, Any?> = emptyMap())
