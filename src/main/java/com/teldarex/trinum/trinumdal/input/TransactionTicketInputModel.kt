/*
 * Lists the tickets chosen for a showtime, without a transaction id.
 */
package com.teldarex.trinum.trinumdal.input

data class TransactionTicketInputModel(val showtimeId: String? = null,
                                       val tickets: ArrayList<TicketInputModel>? = null)
