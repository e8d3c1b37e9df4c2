/*
 * Login input with an optional token; gcmid and fingerPrint have no defaults, so callers must pass
 * them.
 */
package com.teldarex.trinum.trinumdal.input

data class FacebookLoginInputModel (
    val token: String? = null,
    override val authPIN: String? = null,
    override val gcmid: String?,
    override val fingerPrint: String?
) : LoginInputModel
