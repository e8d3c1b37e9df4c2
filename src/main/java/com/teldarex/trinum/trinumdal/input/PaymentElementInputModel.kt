/*
 * Pairs an optional id with an optional Double value, both defaulting to null.
 */
package com.teldarex.trinum.trinumdal.input

data class PaymentElementInputModel(
        val id:String? = null,
        val value:Double? = null
)
