/*
 * Declares the view and presenter pair for a screen that lists movies, with separate calls for
 * progress, errors and an empty state.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract
import com.cytatro.cytatro.navigation.Destination

interface NowContract {

    interface View: BaseContract.View{

        fun showMovies(items: List<*>)
        fun showError(message: String)
        fun showProgress()
        fun hideLoading()
        fun showEmptyState()
        val destination: Destination?
    }

    interface Presenter : BaseContract.Presenter<View>

}
