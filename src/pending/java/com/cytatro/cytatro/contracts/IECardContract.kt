/*
 * Pairs a presenter with a card view showing a CardDetail, card info as a LoopPackage or an empty
 * state. The view exposes a CardBrand.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

import data.CardDetail
import data.LoopPackage

import states.CardBrand

interface IECardContract {

    interface Presenter: BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun showCardDetail(detail: CardDetail)
        fun showCardInfo(cardInfo: LoopPackage)
        fun showCardEmpty()
        val cardBrand: CardBrand
    }
}
