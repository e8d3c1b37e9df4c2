package app.purchases

import app.cinema.model.TicketViewModel

/** Told which ticket of the purchase history was tapped. */
interface PurchaseListener {
    fun c(ticket: TicketViewModel)
}
