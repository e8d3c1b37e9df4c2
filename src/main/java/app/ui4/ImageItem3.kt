package app.ui4

data class ImageItem3(val imageUrl: String) : Item {
    /**
     * Prints as "Image(imageUrl=...)". equals and hashCode still cover imageUrl.
     */
    override fun toString(): String = "Image(imageUrl=$imageUrl)"
}
