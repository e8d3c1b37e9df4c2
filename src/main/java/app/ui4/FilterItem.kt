/*
 * Immutable filter entry: type key, display label and selection flag, printed as Item.
 */
package app.ui4

data class FilterItem(
    val type: String,
    val label: String,
    val isSelected: Boolean
) {
    override fun toString(): String = "Item(type=$type, label=$label, isSelected=$isSelected)"
}
