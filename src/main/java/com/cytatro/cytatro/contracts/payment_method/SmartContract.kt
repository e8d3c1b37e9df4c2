/*
 * Lets the presenter pass a payment failure message to the view or tell the view to finish the
 * payment flow.
 */
package com.cytatro.cytatro.contracts.payment_method

import com.cytatro.cytatro.contracts.base.BaseContract

interface SmartContract {

    interface View : BaseContract.View {

        fun showPaymentError(message: String)

        fun finishSmartPayment()

    }

    interface Presenter : BaseContract.Presenter<View>
}
