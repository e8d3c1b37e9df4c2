// Stand-in for the card payment SDK's payment intent confirmation parameters, under the name the
// app's code names (the payment processor's SDK is not rebuilt). Only the members the code reads.
package params

/** Confirms a payment intent with a new payment method or with a source of a given type. */
class PaymentConfirmParams(val paymentMethodParams: MethodParams?, val sourceParams: SourceParams?) {
    /** A payment source of [type] ("card", "ideal", ...). */
    class SourceParams(val type: String)
}
