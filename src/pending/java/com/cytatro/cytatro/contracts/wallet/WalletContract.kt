/*
 * For the wallet home, the view reports a nullable destination, toggles loading, and shows an
 * empty or error state, the add card prompt, the balance, cards and transactions.
 */
package com.cytatro.cytatro.contracts.wallet

import com.cytatro.cytatro.contracts.base.BaseContract
import com.cytatro.cytatro.navigation.Destination
import l8.WalletBalance
import n8.WalletCard

interface WalletContract {

    interface View : BaseContract.View{
        /**
         * A null result means the view has no wallet destination pending.
         */
        fun getWalletDestination(): Destination?
        fun showEmptyWallet()
        fun showWalletLoading()
        fun hideWalletLoading()
        fun showAddCard()
        fun showWalletBalance(widgetData: WalletBalance)
        fun showWalletCards(cards: List<WalletCard>)
        fun showWalletTransactions(transactions: List<WalletTransaction.Result>)
        fun showWalletError()
    }

    interface Presenter: BaseContract.Presenter<View>
}
