/*
 * For card details, the view shows number, holder and expiry as strings or the full detail with
 * its card, and reacts when the card is deleted or removed.
 */
package com.cytatro.cytatro.contracts.wallet

import com.cytatro.cytatro.contracts.base.BaseContract
import n8.WalletCard
import n8.WalletCardDetail

interface WalletCardDetailContract {

    interface View : BaseContract.View {

        fun showCardNumber(number: String)

        fun showCardHolder(holder: String)

        fun showCardExpiry(expiryDate: String)

        fun showCardDetail(data: WalletCardDetail, card: WalletCard)

        /**
         * Deleted and removed each have their own call, so the view can react to each outcome
         * separately.
         */
        fun showCardDeleted()

        fun showCardRemoved()

        fun showCardActions()
    }

    interface Presenter: BaseContract.Presenter<View> {

    }
}
