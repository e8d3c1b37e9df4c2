/*
 * Routes two-argument callbacks to a SelectionCoordinator, choosing by kind. Kind 0 resolves which
 * payment method to display. Kind 1 forwards the visible and hidden lists to onVisibilityChanged.
 * Any other kind wraps an item code and coordinates in an UpdatePaymentMethodVisibility action for
 * handleViewAction.
 */
package app.checkout


import layout.Coordinates

import helpers.Helpers

import app.payment.ui.PaymentMethodModel

class SelectionCallback(
    @JvmField val owner: SelectionCoordinator,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val paymentMethods = first as List<*>
                var paymentMethod = second as PaymentMethodModel?
                val coordinator = owner
                val metadata = coordinator.metadata
                // A null second argument falls back to the first list entry. With an empty list,
                // paymentMethod stays null.
                if (paymentMethod == null) {
                    paymentMethod = paymentMethods.firstOrNull() as PaymentMethodModel?
                }
                // Kind 0 is the only branch whose result is not Unit, and it is null when no
                // method was found.
                return if (paymentMethod != null) {
                    Helpers.toDisplayable(paymentMethod, coordinator.providePaymentMethodName, metadata, null)
                } else {
                    null
                }
            }
            1 -> {
                val visiblePaymentMethods = first as List<*>
                val hiddenPaymentMethods = second as List<*>
                owner.onVisibilityChanged.invoke(visiblePaymentMethods, hiddenPaymentMethods)
            }
            else -> {
                val itemCode = first as String
                val coordinates = second as Coordinates
                val action = UpdatePaymentMethodVisibility(itemCode, coordinates)
                owner.handleViewAction(action)
            }
        }
        return Unit
    }
}
