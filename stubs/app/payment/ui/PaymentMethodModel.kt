// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): the payment method that app.flow2.SwitchingSuspendLambda's last
// kind confirms, named by its [code].
package app.payment.ui

class PaymentMethodModel(val code: String)
