/*
 * Declares the promotions screen and an activity-level view model whose g0_2 properties carry
 * promotions and errors, filled through setPromotions.
 */
package com.cytatro.cytatro.contracts

import androidx.lifecycle.g0_2

import com.cytatro.cytatro.contracts.base.BaseContract

import model.Promotion

import filter.PromotionFilter

interface PromotionsContract {

    interface ActivityViewModel{
        val promotionsLiveData: g0_2<*>
        val errorLiveData: g0_2<*>
        fun setPromotions(promotion: List<Promotion>)
    }
    interface Presenter : BaseContract.Presenter<View>

    interface View : BaseContract.View {
        /**
         * The list may hold null entries, while showPromotion takes a non-null promotion.
         */
        fun showPromotions(items: List<Promotion?>)
        fun showEmptyView()
        fun getPromotionFilter(): PromotionFilter?
        fun setSelectedTab(tabsCount:Int)
        fun showPromotion(promotion: Promotion)
    }


}
