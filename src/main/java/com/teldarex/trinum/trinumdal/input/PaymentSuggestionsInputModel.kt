/*
 * Bundles a transaction id, a booking fee held as text rather than a number, normal and promo
 * tickets, and candy bar items; all optional.
 */
package com.teldarex.trinum.trinumdal.input

data class PaymentSuggestionsInputModel(
        val transactionId: String? = null,
        val bookingFee: String? = null,
        val normalTickets: ArrayList<TicketInputModel>? = null,
        val promoTickets: ArrayList<TicketInputModel>? = null,
        val candyBar: List<CandyBarItemInputModel>? = null
)
