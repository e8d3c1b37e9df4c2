// Stand-in for the card payment SDK's card form element and the callback that ties it to its
// controller, under the names the app's code names (the payment processor's SDK is not rebuilt).
package elements

import cards.CardDetails
import payments.PaymentController

class ControllerCallback(@JvmField val controller: PaymentController)

class CardElement(
    @JvmField val details: CardDetails,
    @JvmField val callback: ControllerCallback,
    @JvmField val initialValue: Any?,
)
