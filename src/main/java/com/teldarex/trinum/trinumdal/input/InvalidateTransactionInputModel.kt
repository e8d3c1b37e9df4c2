/*
 * Pairs a transaction id with a showtime id, both defaulting to null.
 */
package com.teldarex.trinum.trinumdal.input

data class InvalidateTransactionInputModel(
    val transactionId: String? = null,
    val showtimeId: String? = null
)
