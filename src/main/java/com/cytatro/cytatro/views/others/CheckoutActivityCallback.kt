package com.cytatro.cytatro.views.others

/**
 * Reports how checkout ended: completed, cancelled, or failed with a message.
 */
interface CheckoutActivityCallback {
    fun onCheckoutComplete()
    fun onCheckoutCancelled()
    fun onCheckoutError(message: String)

    /** Lets the activity know that the checkout screen changed its step. */
    fun notifyCheckout()

    /** Asks the activity to animate the layout change of the next checkout step. */
    fun checkoutRequestTransition()
}
