/*
 * Wraps a text as an Item, printed by toString as Description(...).
 */
package app.ui4

data class DescriptionItem(val text: String) : Item {
    override fun toString(): String = "Description(text=$text)"
}
