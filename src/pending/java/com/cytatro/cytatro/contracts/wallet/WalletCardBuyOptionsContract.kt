/*
 * For card buy options, the view shows the chosen card, option lists and the selected option, and
 * handles loading, error and empty outcomes.
 */
package com.cytatro.cytatro.contracts.wallet

import com.cytatro.cytatro.contracts.base.BaseContract
import n8.WalletCard
import n8.WalletCardOption

interface WalletCardBuyOptionsContract {
    interface View : BaseContract.View{
        fun showCardChoice(card: WalletCard)
        /**
         * Two list calls exist, one for the buy option list and one for the card options.
         */
        fun showBuyOptionList(list: List<WalletCardOption>)
        fun showCardOptions(buyOptions: List<WalletCardOption>)
        fun showSelectedOption(buyOption: WalletCardOption)
        fun hideLoading()
        fun showBuyError()
        fun showBuyOptionsEmpty()
    }
    interface Presenter : BaseContract.Presenter<View>
}
