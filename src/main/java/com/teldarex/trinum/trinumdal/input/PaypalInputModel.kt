/*
 * Links a transaction and a showtime to their tickets; every field may be null.
 */
package com.teldarex.trinum.trinumdal.input

data class PaypalInputModel (
        val transactionId: String? = null,
        val showtimeId: String? = null,
        val tickets: ArrayList<TicketInputModel>? = null
        )
