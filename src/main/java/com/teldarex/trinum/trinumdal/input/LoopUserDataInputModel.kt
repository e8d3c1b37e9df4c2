/*
 * Name and email pair, both non-null and with no defaults.
 */
package com.teldarex.trinum.trinumdal.input

data class LoopUserDataInputModel(
    val name: String,
    val email: String
)
