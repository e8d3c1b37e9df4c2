/*
 * Holds a candy bar category with optional color and icon URLs, plus its items.
 */
package app.cinema.model

import java.util.ArrayList

data class CandyBarCategoryViewModel(
    val id: String,
    val name: String,
    val colorHex: String?,
    val iconUnselectedUrl: String?,
    val iconSelectedUrl: String?,
    val items: ArrayList<CandyBarItem>
)
