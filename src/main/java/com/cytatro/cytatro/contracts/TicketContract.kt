/*
 * Declares the ticket screen: the presenter loads or cancels a ticket by a nullable id, and the
 * view shows the ticket, shows an error, or navigates to a destination.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract
import com.cytatro.cytatro.navigation.Destination

import app.cinema.model.TicketViewModel as Ticket

interface TicketContract {

    interface View : BaseContract.View {
        fun showTicket(ticket: Ticket)
        fun navigateTo(destination: Destination)
        fun showError()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun loadTicket(id: String?)
        fun cancelTicket(id:String?)
    }

}
