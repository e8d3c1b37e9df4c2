/*
 * Pairs a presenter that loads a purchase history for a string id with a view that shows the
 * purchases, an empty state or a loading flag.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

import java.util.ArrayList

interface CandyBarPurchaseHistoryContract {

    interface Presenter : BaseContract.Presenter<View> {
        fun loadHistory(id: String)
    }

    interface View : BaseContract.View {
        fun showPurchases(purchaseList: ArrayList<*>)
        fun showEmptyHistory()
        fun showLoading(loading: Boolean)
    }
}
