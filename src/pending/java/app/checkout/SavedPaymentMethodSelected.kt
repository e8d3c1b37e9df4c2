package app.checkout

import models.PaymentMethodModel

/**
 * Layout marker that carries one selected saved payment method.
 */
data class SavedPaymentMethodSelected(
    val savedPaymentMethod: PaymentMethodModel,
) : LayoutMarker
