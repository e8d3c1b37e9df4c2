/*
 * Declares the filter panel for billboards by cinema, whose view takes a days filter, minimum and
 * maximum distances as floats, and a formatted date and label, and can clear or apply filters.
 */
package com.cytatro.cytatro.contracts.billboard_by_cinema

import com.cytatro.cytatro.contracts.base.BaseContract

import items.DaysFilter

interface BillboardByCinemaFilterContract {

    interface View: BaseContract.View{
        fun setDaysFilter(filter: DaysFilter)
        fun showCinemas(cinemas: List<*>)
        fun hideFilter()
        fun setMaxDistance(distance: Float)
        fun setMinDistance(distance: Float)
        fun showSelectedDate(formated: String)
        fun showDateLabel(label: String)
        fun clearFilters()
        fun applyFilters()
    }

    interface Presenter: BaseContract.Presenter<View>{
    }


}
