// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.selection

import app.model.PaymentMethodKind

/** A saved payment method selected in the sheet. */
class SavedMethodState(val paymentMethod: SavedPaymentMethod) :
    PaymentMethodState(paymentMethod.type.code)

/** A payment method saved for the customer. */
class SavedPaymentMethod(val type: PaymentMethodKind)
