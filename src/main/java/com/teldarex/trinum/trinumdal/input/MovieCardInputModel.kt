/*
 * All five fields default to null, and only active and valid can change after construction.
 */
package com.teldarex.trinum.trinumdal.input

data class MovieCardInputModel (
    val code: String? = null,
    val nip: String? = null,
    var active: Boolean? = null,
    val balance: String? = null,
    var valid: String? = null
)
