// Stand-in for the card payment SDK's payment form controller, under the name the app's code names
// (the payment processor's SDK is not rebuilt). It pays nothing.
package payments

open class PaymentController
