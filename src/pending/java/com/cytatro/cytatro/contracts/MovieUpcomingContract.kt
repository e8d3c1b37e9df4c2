/*
 * Pairs a presenter with a view that shows an upcoming showtime, its trailer and a message. The
 * contract also declares an empty ViewModel interface.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract
import com.cytatro.cytatro.views.fragments.MovieUpcomingDetailFragment

import data.Showtime
import data.Trailer

interface MovieUpcomingContract {

    interface Presenter : BaseContract.Presenter<View>
    interface ViewModel
    /**
     * The view must also implement MovieUpcomingDetailFragment.MovieUpcomingScheduleListener.
     */
    interface View : BaseContract.View, MovieUpcomingDetailFragment.MovieUpcomingScheduleListener{
        fun showUpcomingInfo(upcomingInfo: Showtime, hasAccount: Boolean)
        fun showUpcomingTrailer(trailer: Trailer)
        fun showUpcomingMessage(message: String)
    }
}
