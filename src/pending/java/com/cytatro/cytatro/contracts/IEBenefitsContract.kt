/*
 * Pairs a presenter with a view that shows a star-projected list of benefits under a
 * BenefitCategory.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

import data.BenefitCategory

import java.util.ArrayList

interface IEBenefitsContract {

    interface Presenter: BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun showBenefits(section: BenefitCategory, list: ArrayList<*>)
    }
}
