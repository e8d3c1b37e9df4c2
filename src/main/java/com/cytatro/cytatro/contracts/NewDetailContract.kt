/*
 * Pairs a presenter with a view that shows one news item, imported under the alias NewsDetail.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

import models.NewsItem as NewsDetail

interface NewDetailContract {

    interface Presenter: BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun showNewDetail(newsDetail: NewsDetail)
    }
}
