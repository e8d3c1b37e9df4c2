package app.ui4

/** An image with the key that a click on it hands on; MoviePosterAdapter lists these. */
data class ImageItem(val itemId: String, val imageUrl: String)
