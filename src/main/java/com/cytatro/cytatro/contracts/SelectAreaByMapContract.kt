/*
 * Declares the view, presenter and shared activity view model for picking an area on a map and
 * listing its cinemas.
 */
package com.cytatro.cytatro.contracts

import androidx.lifecycle.LiveData as g0_2

import com.cytatro.cytatro.contracts.base.BaseContract

interface SelectAreaByMapContract {

    interface View : BaseContract.View {
        fun showMap()
        fun showAreas(response: List<*>)
        fun showCinemas(response: List<*>)
        fun showNoCinemas()
        fun showError()
        fun showAreasLoading()
        fun hideLoading()
    }

    /**
     * State is exposed as LiveData, aliased g0_2, with star projections, so observers get untyped
     * values; setAreas and clearSelection are its only mutators.
     */
    interface ActivityViewModel {
        fun setAreas(areas: List<*>)
        val areasLiveData: g0_2<*>
        val cinemasLiveData: g0_2<*>
        val selectedAreaLiveData: g0_2<*>
        fun clearSelection()
        val loadingLiveData: g0_2<*>
        val errorLiveData: g0_2<*>
    }

    interface Presenter : BaseContract.Presenter<View>
}
