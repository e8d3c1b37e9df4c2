/*
 * Immutable carousel entry pairing an id with the image URL to load.
 */
package app.ui4

data class CarouselImageItem(
    val id: Int,
    val imageUrl: String,
) {
    override fun toString(): String = "Item(id=$id, imageUrl=$imageUrl)"
}
