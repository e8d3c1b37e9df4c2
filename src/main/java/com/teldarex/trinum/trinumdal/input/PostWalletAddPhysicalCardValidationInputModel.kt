/*
 * Holds a required card number and type plus nullable pin and expiration date; as a plain class it
 * has no data-class equality.
 */
package com.teldarex.trinum.trinumdal.input

class PostWalletAddPhysicalCardValidationInputModel(
        val number: String,
        val pin: String?,
        val expirationDate: String?,
        val type: String) {
}
