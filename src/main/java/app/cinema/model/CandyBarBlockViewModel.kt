/*
 * Holds a candy bar block's id and its display name.
 */
package app.cinema.model

data class CandyBarBlockViewModel(
    val id: String,
    val name: String
)
