/*
 * Layout marker event that carries one saved payment method model.
 */
package app.checkout

import app.payment.ui.PaymentMethodModel

data class SavedPaymentMethodSelected(
    val savedPaymentMethod: PaymentMethodModel,
) : LayoutMarker
