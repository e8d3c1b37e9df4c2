/*
 * Ties chosen seats to a transaction and showtime; every field may be null.
 */
package com.teldarex.trinum.trinumdal.input

data class TransactionSeatInputModel(val transactionId: String? = null,
                                     val showtimeId: String? = null,
                                     val seats: ArrayList<TheaterSeatInputModel>? = null)
