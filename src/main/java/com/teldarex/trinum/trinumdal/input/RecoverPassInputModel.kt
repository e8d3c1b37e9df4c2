/*
 * Wraps the one email value of a RecoverPass request; null by default.
 */
package com.teldarex.trinum.trinumdal.input

data class RecoverPassInputModel (val email: String? = null)
