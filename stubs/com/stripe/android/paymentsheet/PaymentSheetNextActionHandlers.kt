// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.CallbackDispatcher uses
// and does no payment work.
package com.stripe.android.paymentsheet

/** The payment sheet's registry of next-action handlers, read reflectively through INSTANCE and get. */
object PaymentSheetNextActionHandlers {
    private val handlers = LinkedHashMap<Class<*>, Any>()

    fun get(): Map<Class<*>, Any> = handlers
}
