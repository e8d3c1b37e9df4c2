/*
 * Declares the seat selection step, whose view shows seats or a seat map by id and a
 * selected-versus-maximum seat counter.
 */
package com.cytatro.cytatro.contracts.checkout_steps

import com.cytatro.cytatro.contracts.base.BaseContract

import java.util.ArrayList

interface CheckoutSelectSeatContract {

    interface View : BaseContract.View {
        fun showSeats(response: ArrayList<*>?)
        fun updateSeatCount(selectedSeats: Int, maxSelectSeats: Int)
        fun showSeatMap(seatMapId: String, seats: List<*>?)
    }

    interface Presenter : BaseContract.Presenter<View> {

    }

}
