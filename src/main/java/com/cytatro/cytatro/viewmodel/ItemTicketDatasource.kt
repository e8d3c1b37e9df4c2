/*
 * Read and write contract for one ticket row: id, code, description, optional price, availability
 * and sold-out state, mutable quantity, expanded and discounted flags, an index, an optional input
 * model and a seat list.
 */
package com.cytatro.cytatro.viewmodel

import com.teldarex.trinum.trinumdal.input.TicketInputModel

interface ItemTicketDatasource {
    fun getId(): String
    fun getCode(): String
    fun getDescription(): String
    fun getPrice(): Double?
    fun isAvailable(): Boolean
    fun getQuantity(): Int
    fun setQuantity(quantity: Int)
    fun isExpanded(): Boolean
    fun setExpanded(expanded: Boolean)
    fun getIndex(): Int
    fun getTicketInput(): TicketInputModel?
    fun isVisible(): Boolean
    fun getSeatList(): List<String?>?
    fun isDiscounted(): Boolean
    fun setDiscounted(discounted: Boolean)
    fun isSoldOut(): Boolean
    fun getSeatLabel(): String
}
