/*
 * The view shows one buy option, enables or disables buying and hides the options.
 */
package com.cytatro.cytatro.contracts.wallet

import com.cytatro.cytatro.contracts.base.BaseContract
import n8.WalletCardOption

interface WalletCardBuyOptionContract {
    interface View : BaseContract.View{
        fun showCardOption(buyOption: WalletCardOption)
        fun setBuyEnabled(isEnabled: Boolean)
        fun hideOptions()
    }
    interface Presenter : BaseContract.Presenter<View>
}
