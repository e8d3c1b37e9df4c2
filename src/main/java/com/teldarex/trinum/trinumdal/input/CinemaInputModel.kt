/*
 * Carries a cinema's id, name and candybar flag, all optional.
 */
package com.teldarex.trinum.trinumdal.input

data class CinemaInputModel (
    val id: String? = null,
    val name: String? = null,
    val candybar: Boolean? = null
)
