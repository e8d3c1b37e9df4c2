/*
 * Groups the tickets chosen for one showtime id; both may be null.
 */
package com.teldarex.trinum.trinumdal.input

data class ShowtimeInputModel(val id: String? = null,
                              val tickets: ArrayList<TicketInputModel>? = null)
