/*
 * For buying a card, the view marks name, phone, email, amount and card validity, shows the chosen
 * option and prefilled data, a titled card error and the amount, and tracks terms acceptance.
 */
package com.cytatro.cytatro.contracts.wallet

import com.cytatro.cytatro.contracts.base.BaseContract
import n8.WalletBuyCard

interface WalletBuyCardFormContract {

    interface View : BaseContract.View {

        fun setNameValid(isValid: Boolean)

        fun setPhoneValid(isValid: Boolean)

        fun setEmailValid(isValid: Boolean)

        fun showBuyCardOption(buyCard: WalletBuyCard)

        fun setAmountValid(isValid: Boolean)

        fun setCardValid(isValid: Boolean)

        fun showCardError(title: String, message: String)

        fun showCardData(id: Long, name: String, lastName: String, email: String)

        fun setFormTermsAccepted(isAccepted: Boolean)

        /**
         * Amount is a Double here, unlike the Long purchase amounts in the loop package summary.
         */
        fun showAmount(amount: Double)

        fun clearForm()

    }

    interface Presenter: BaseContract.Presenter<View> {



    }
}
