/*
 * Declares the payment suggestion step, whose view gets suggestions plus two flags on adding more
 * payments, and optional same-card-type alternatives.
 */
package com.cytatro.cytatro.contracts.checkout_steps

import com.cytatro.cytatro.contracts.base.BaseContract

interface CheckoutPaymentSuggestionsContract {

    interface View : BaseContract.View {
        fun showSuggestions(paymentSuggestions: List<*>, canAddMorePayments: Boolean, canAddMorePaymentsWithCytatro: Boolean)
        fun showAlternatives(sameCardTypeSuggestions: List<*>?)
    }

    interface Presenter : BaseContract.Presenter<View> {

    }

}
