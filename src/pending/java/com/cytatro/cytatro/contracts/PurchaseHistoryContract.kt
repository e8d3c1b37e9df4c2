/*
 * Declares the purchase history screen, whose view shows purchases or an empty state, supplies an
 * optional filter and sets the filter control's visibility and enabled state.
 */
package com.cytatro.cytatro.contracts

import state.PurchaseHistoryFilter

import com.cytatro.cytatro.contracts.base.BaseContract

interface PurchaseHistoryContract {

    interface View : BaseContract.View {
        fun showPurchasesLoading()
        fun showPurchases(response: List<*>)
        fun showEmptyState()
        fun getPurchaseHistoryFilter(): PurchaseHistoryFilter?
        fun setFilterState(visible: Boolean, isEnabled: Boolean)
    }

    interface Presenter : BaseContract.Presenter<View>

}
