/*
 * Pairs a phone string with an auth PIN that defaults to null.
 */
package com.teldarex.trinum.trinumdal.input

data class PostVerifyPhoneInputModel(
    val phone : String?,
    val authPIN: String? = null
)
