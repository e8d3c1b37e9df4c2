/*
 * The confirmation screen's presenter can tell its view that a card was added.
 */
package com.cytatro.cytatro.contracts.wallet

import com.cytatro.cytatro.contracts.base.BaseContract

interface WalletAddCardConfirmationContract {

    interface View: BaseContract.View {

        fun showCardAdded()

    }

    interface Presenter : BaseContract.Presenter<View> {

    }
}
