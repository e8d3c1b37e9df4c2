/*
 * Pairs iecode with authPin, both nullable and defaulting to null.
 */
package com.teldarex.trinum.trinumdal.input

data class MeIECodeInput(
    val iecode: String?  = null,
    val authPin: String?  = null
)
