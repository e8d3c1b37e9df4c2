/*
 * Holds the display data for one CandyBar category row: its selection state, optional icon URLs
 * and an optional hex color. Equality stays the data-class default, and hashCode still mixes all
 * six fields, with null ones counted as 0, so equal items hash alike.
 */
package app.ui4

/**
 * Modelo UI-facing para las categorías del CandyBar
 *
 */
data class CategoryItem(
    val id: String,
    val name: String,
    val iconUnselectedUrl: String?,
    val iconSelectedUrl: String?,
    val colorHex: String?,
    val isSelected: Boolean
) {

    // isSelected is hashed and printed right after name
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + isSelected.hashCode()
        result = result * 31 + (iconUnselectedUrl?.hashCode() ?: 0)
        result = result * 31 + (iconSelectedUrl?.hashCode() ?: 0)
        result = result * 31 + (colorHex?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CategoryItem(id=$id, name=$name, isSelected=$isSelected, iconUnselectedUrl=$iconUnselectedUrl, " +
            "iconSelectedUrl=$iconSelectedUrl, colorHex=$colorHex)"
}
