/*
 * Describes one ordered candy bar line: quantity, price, comments, options and optional payment.
 */
package com.teldarex.trinum.trinumdal.input

data class CandyBarItemInputModel (
    val id: String,
    val qty: Int,
    val type: Long?,
    val price: Double,
    val comments: String,
    val configs: List<CandyBarConfigInputModel>,
    val payment: PaymentElementInputModel? = null
)
