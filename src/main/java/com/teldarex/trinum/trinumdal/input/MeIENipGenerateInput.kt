/*
 * Holds one nullable barcode, whose null default lets callers omit it.
 */
package com.teldarex.trinum.trinumdal.input

data class MeIENipGenerateInput(
    val barcode: String?  = null
)
