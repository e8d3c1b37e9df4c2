/*
 * Holds one image URL as an Item, printed by toString as Image(...).
 */
package app.ui4

data class CandyBarImageItem(val imageUrl: String) : Item {
    override fun toString(): String = "Image(imageUrl=$imageUrl)"
}
