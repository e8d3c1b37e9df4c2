/*
 * Pairs a nullable transaction id with a nullable nip value.
 */
package com.teldarex.trinum.trinumdal.input

data class NIPValidationInputModel (
    val transactionId:String?,
    val nip:String?
    )
