/*
 * Holds a single card id that stays mutable and defaults to null.
 */
package com.teldarex.trinum.trinumdal.input

data class CreditCardEditInputModel(
        var id: String? = null
)
