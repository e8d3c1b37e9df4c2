/*
 * Pairs a candy bar option id with its chosen string values.
 */
package com.teldarex.trinum.trinumdal.input

data class CandyBarConfigInputModel(
    val id: String,
    val value: List<String>
)
