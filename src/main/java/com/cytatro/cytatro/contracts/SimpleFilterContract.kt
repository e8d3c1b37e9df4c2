/*
 * Pairs a view that lists filter options and can reset the filter with its presenter.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

interface SimpleFilterContract {

    interface View : BaseContract.View {
        fun showOptions(options: List<*>)
        fun clearFilter()
    }

    interface Presenter : BaseContract.Presenter<View>
}
