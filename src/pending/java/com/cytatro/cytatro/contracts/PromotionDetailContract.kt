package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

import model.Promotion

/**
 * Single-promotion screen; its View adds only showPromotion to the base methods.
 */
interface PromotionDetailContract {

    interface View : BaseContract.View {
        fun showPromotion(it: Promotion)
    }

    interface Presenter: BaseContract.Presenter<View>
}
