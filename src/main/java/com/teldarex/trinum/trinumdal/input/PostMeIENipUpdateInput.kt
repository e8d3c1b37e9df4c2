/*
 * Carries a new NIP and an auth PIN, both nullable and defaulting to null.
 */
package com.teldarex.trinum.trinumdal.input

data class PostMeIENipUpdateInput(
    val newNIP: String? = null,
    val authPIN: String? = null
)
