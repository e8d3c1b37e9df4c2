package listeners

import app.checkout4.CheckoutPaymentFragment

/**
 * Carries the payment suggestions screen to its adapter; a row click (ActionClickListener kind 15)
 * reaches the screen's presenter through [fragment].
 */
class PaymentSuggestionListener(val fragment: CheckoutPaymentFragment)
