/*
 * Describes one item by Int id, Double price and type string; as a plain class it has no
 * data-class equality or copy.
 */
package com.teldarex.trinum.trinumdal.input

class PostWalletCreatePaymentIntentItemInputModel(
    val id: Int,
    val price: Double,
    val type: String
){
}
