/*
 * Pairs a presenter with a checkout view covering the payment form and method, billing info,
 * coupon handling, price lines, the submit state, processing and the payment result. The subtotal,
 * discount, total and order summary all take a PriceSummary.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract
import com.cytatro.cytatro.views.others.DialogListener

import data.BillingInfo

import models.PriceSummary

import payments.PaymentMethod

import results.PaymentResult

import verification.EmailVerificationResult

interface CheckoutContract {

    interface Presenter: BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun showCardError(message: String)
        /**
         * The caller supplies the DialogListener together with the message in the same call.
         */
        fun showConfirmDialog(callback: DialogListener, message: String)
        fun showPaymentMethod(method: PaymentMethod)
        fun showProcessing()
        fun showOrderSummary(summary: PriceSummary)
        fun showVerificationResult(result: EmailVerificationResult)
        /**
         * showSubmit, enableSubmit and disableSubmit are separate calls, and this contract sets no
         * order among them.
         */
        fun showSubmit()
        fun showBillingInfo(billingInfo: BillingInfo)
        fun showCouponError(message: String)
        fun showSuccess()
        fun clearPaymentForm()
        fun showSubtotal(subtotal: PriceSummary)
        fun showPaymentForm()
        fun disableSubmit()
        fun showDiscount(discount: PriceSummary)
        fun showCouponCode(message: String)
        fun enableSubmit()
        fun showTerms()
        fun dismiss()
        fun hideProcessing()
        fun clearCoupon()
        fun showPaymentResult(paymentResult: PaymentResult, message: String)
        fun showTotal(total: PriceSummary)
    }
}
