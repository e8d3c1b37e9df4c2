/*
 * After a card purchase, the view shows the purchased card, its number, the date, order code and
 * amount, and can show or hide the receipt.
 */
package com.cytatro.cytatro.contracts.wallet

import com.cytatro.cytatro.contracts.base.BaseContract
import n8.WalletBuyCard

interface WalletBuyCardSuccessContract {

    interface View : BaseContract.View {

        fun showPurchasedCard(buyCard: WalletBuyCard)

        fun showCardNumber(numero: String)

        fun showPurchaseDate(date: String)

        fun showOrderCode(orderCode: String)

        /**
         * Takes already-formatted text rather than a number, so formatting happens before this
         * call.
         */
        fun showPurchaseAmount(text: String)

        fun setReceiptVisible(isVisible: Boolean)

    }

    interface Presenter : BaseContract.Presenter<View> {

    }
}
