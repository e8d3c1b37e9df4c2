/*
 * Pairs a presenter with a news view that shows or hides an empty state, selects a page and
 * exposes a nullable NewsFilter.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

import states.NewsFilter

interface NewsContract {

    interface Presenter: BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun showNewsList(newsList: List<*>)
        fun showNewsEmpty()
        fun hideNewsEmpty()
        fun selectNewsPage(position: Int)

        val newsFilter: NewsFilter?
    }
}
