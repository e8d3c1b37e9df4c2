/*
 * Declares the cinema selection screen, whose view switches between several kinds of list plus
 * loading, empty, error and offline states, and whose presenter is told which cinema was picked.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

import java.util.ArrayList

import app.cinema.model.CinemaViewModel as Cinema

interface SelectCinemaContract {

    interface View : BaseContract.View {
        fun showEmptyList()
        fun showCinemas(response: List<Cinema>)
        fun showRegions(response: List<*>)
        fun showCinemasLoading()
        fun hideLoading()
        fun showError()

        fun showNoNetwork()
        fun hideProgress()
        fun showFavorites(cinemas: ArrayList<*>)
        fun hideList()
        fun showSearchResults(cinemas: List<*>)
        fun clearSelection()
        fun showCinemaName(name: String)
        fun showNearbyCinemas(cinemas: ArrayList<*>)
        fun showProgress()
        fun clearSearch()
        fun showEmptyView()
    }

    interface Presenter : BaseContract.Presenter<View> {
        /**
         * Takes a nullable cinema, so implementations must handle a null selection.
         */
        fun selectCinema(it: Cinema?)
    }

}
