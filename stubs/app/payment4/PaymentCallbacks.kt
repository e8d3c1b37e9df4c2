// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). Only what app.checkout.FunctionReferenceInvoker uses.
package app.payment4

import app.inputs.PaymentEntry
import app.payment.ui.PaymentMethodModel
import app.selection.SelectableItem
import kotlin.coroutines.Continuation

/** Takes what was entered for the payment method of a code. */
interface PaymentHandler {
    fun handle(entry: PaymentEntry?, code: String)
}

/** Works on a payment method, suspending through [continuation]. */
interface PaymentWorker {
    fun process(method: PaymentMethodModel?, continuation: Continuation<Any?>): Any?
}

/** Is told when an item is selected or not. */
interface PaymentGate {
    fun apply(item: SelectableItem?, selected: Boolean)
}
