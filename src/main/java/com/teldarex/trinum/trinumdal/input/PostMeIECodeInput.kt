/*
 * Holds optional barcode, birth date and member id strings, each defaulting to null.
 */
package com.teldarex.trinum.trinumdal.input

data class PostMeIECodeInput(
    val barcode: String? = null,
    val birthDate: String? = null,
    val memberId: String? = null
)
