/*
 * Wraps a payment constraint model, exposing its card brand and keeping the error message private.
 */
package app.cinema.model

import com.teldarex.trinum.trinumdal.models.PaymentConstraintModel

class PaymentConstraintViewModel(
    model: PaymentConstraintModel
) {

    val cardBrand: String = model.cardBrand
    private val errorMsg: String = model.errorMsg
}
