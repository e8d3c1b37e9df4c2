/*
 * Declares the candy bar checkout step; its view shows available candies, which may arrive as a
 * null list, and the selected ones, and hands back its CandyBarSelection.
 */
package com.cytatro.cytatro.contracts.checkout_steps

import app.cinema.model.CandyBarSelection

import com.cytatro.cytatro.contracts.base.BaseContract

interface CheckoutCandyBarContract {

    interface View : BaseContract.View {
        fun showCandyBarLoading()
        fun hideLoading()
        fun showCandies(response: List<*>?)
        fun showSelectedCandies(selectedCandies: List<*>)
        fun hideCandyBars()
        fun getCandyBars(): CandyBarSelection
    }

    interface Presenter : BaseContract.Presenter<View> {

    }

}
