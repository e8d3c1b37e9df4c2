/*
 * Adds email and password, both defaulting to null, to the LoginInputModel fields, which have no
 * default and must be passed.
 */
package com.teldarex.trinum.trinumdal.input

data class EmailLoginInputModel(
    val email: String? = null,
    val password: String? = null,
    override val authPIN: String?,
    override val gcmid: String?,
    override val fingerPrint: String?
) : LoginInputModel
