/*
 * Pairs a presenter with a view that shows one BenefitDetail.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

import data.BenefitDetail

interface IEBenefitDetailsContract {

    interface Presenter: BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun showBenefitDetail(detail: BenefitDetail)
    }
}
