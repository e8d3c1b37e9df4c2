/*
 * The presenter hands the view a list of purchases, or tells it the history is empty.
 */
package com.cytatro.cytatro.contracts.profile

import com.cytatro.cytatro.contracts.base.BaseContract

interface ProfilePurchaseHistoryContract {
    interface View : BaseContract.View{
        fun showPurchaseHistory(purchases: List<Purchase>)
        fun showHistoryEmpty()
    }
    interface Presenter : BaseContract.Presenter<View>
}
