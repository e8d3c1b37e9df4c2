/*
 * Identifies one theater seat by id alone, null when unset.
 */
package com.teldarex.trinum.trinumdal.input

data class TheaterSeatInputModel(val id: String? = null)
