/*
 * Groups a payment method id with tickets, candy bar items and two boolean flags; every field
 * defaults to null, so callers may omit any.
 */
package com.teldarex.trinum.trinumdal.input

data class PaymentMethodInputModel(
        val id: String? = null,
        val tickets: ArrayList<TicketInputModel>? = null,
        val candybar: List<CandyBarItemInputModel>? = null,
        val usesCash:Boolean? = null,
        val usesIe:Boolean? = null
)
