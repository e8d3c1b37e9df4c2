/*
 * Declares the payment method step of checkout, whose view shows separate card fields, lists saved
 * methods, toggles an add-card form and shows a purchase summary.
 */
package com.cytatro.cytatro.contracts.checkout_steps

import com.cytatro.cytatro.contracts.base.BaseContract

import model.PaymentMethod

interface CheckoutPaymentMethodContract {

    interface View : BaseContract.View {
        fun showHolderName(name: String?)
        fun showExpiry(expiration: String?)
        fun showCvv(cvv: String?)
        fun showCardNumber(cardNumber: String?)
        fun clearPaymentMethods()
        fun showPaymentMethod(paymentMethods: PaymentMethod)
        fun showCardBrand(brand: String?)
        fun showPaymentMethods(paymentMethods: List<PaymentMethod?>)
        fun showPaymentLoading()
        fun showPaymentError(message: String?)
        fun showAddCard()
        fun showMaskedCard(maskedNumber: String?)
        /**
         * Takes the total as a Long, and the method list as a nullable list that may also hold
         * null entries.
         */
        fun showPaymentSummary(
            purchaseDate: String?,
            title: String?,
            totalAmount: Long,
            paymentMethods: List<PaymentMethod?>?,
            ticketType: String?
        )
        fun hideAddCard()
    }

    interface Presenter : BaseContract.Presenter<View> {

    }

}
