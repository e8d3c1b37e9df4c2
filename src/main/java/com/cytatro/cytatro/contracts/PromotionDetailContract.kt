/*
 * Pairs a view that renders one promotion, imported under the alias Promotion, with a presenter
 * bound to that view.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

import app.cinema.model.PromoViewModel as Promotion

interface PromotionDetailContract {

    interface View : BaseContract.View {
        fun showPromotion(it: Promotion)
    }

    interface Presenter: BaseContract.Presenter<View>
}
