/*
 * One package line item whose id, quantity and integer price are all required.
 */
package com.teldarex.trinum.trinumdal.input

data class LoopPackageItemInputModel(
    val id: String,
    val quantity: Int,
    val price: Int
)
