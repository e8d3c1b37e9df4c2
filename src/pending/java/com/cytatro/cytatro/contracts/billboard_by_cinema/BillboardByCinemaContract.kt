/*
 * Declares a billboard listing for a chosen cinema, whose view also takes on the days filter view
 * and shows billboards, the cinema, and loading, error and empty states.
 */
package com.cytatro.cytatro.contracts.billboard_by_cinema

import com.cytatro.cytatro.contracts.DaysFilterContract
import com.cytatro.cytatro.contracts.base.BaseContract

import items.BillboardItem

import listing.CinemaItem

import filter.CinemaFilter

interface BillboardByCinemaContract {

    interface View : BaseContract.View, DaysFilterContract.View {
        fun showBillboardLoading()
        fun showEmptyState()
        fun showTitle(title: String?)
        fun hideLoading()
        fun showCinema(cinemaTitle: CinemaItem)
        /**
         * Entries in this list may be null, while showBillboard takes a single non-null item.
         */
        fun showBillboards(response: List<BillboardItem?>)
        fun showError()
        fun clearBillboards()
        fun showDays()
        fun hideCinemaList()
        fun showBillboard(billboard: BillboardItem)
        fun getSelectedCinema(): CinemaFilter?
    }

    interface Presenter : BaseContract.Presenter<View>, DaysFilterContract.Presenter {

    }

}
