/*
 * Pairs a presenter with a view that shows upcoming showtimes together with a hasAccount flag.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

interface MovieUpcomingDetailContract {

    interface Presenter: BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun showUpcomingDetails(showtimeList: List<*>, hasAccount: Boolean)
    }
}
