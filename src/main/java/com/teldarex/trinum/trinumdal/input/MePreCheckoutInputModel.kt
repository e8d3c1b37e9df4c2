/*
 * Carries only a nullable session id, null when not supplied.
 */
package com.teldarex.trinum.trinumdal.input

data class MePreCheckoutInputModel(
    val sessionId: String? = null
)
