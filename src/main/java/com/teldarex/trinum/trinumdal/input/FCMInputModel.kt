/*
 * Holds a single nullable gcmid value and nothing else.
 */
package com.teldarex.trinum.trinumdal.input

data class FCMInputModel(
    val gcmid: String?
)
