package com.teldarex.trinum.trinumdal.input

/**
 * Login values, each supplied as a string: a PIN, getGcmid's value and a fingerprint.
 */
// Kotlin, so that the input models' `override val` implements it (Java sees the same getters).
interface LoginInputModel {
     val authPIN: String?
     val gcmid: String?
     val fingerPrint: String?
}
