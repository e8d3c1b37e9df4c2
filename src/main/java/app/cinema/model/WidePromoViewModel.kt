/*
 * Promo banner data exposed as an ImageItem, whose image id and URL come from private fields.
 */
package app.cinema.model

import com.teldarex.trinum.trinumdal.models.WidePromoModel
import sa.ImageItem

data class WidePromoViewModel(
    private val itemID: String,
    val name: String,
    private val itemImageURL: String?,
    val url: String?,
    val deeplink: String?,
    val cinemas: List<Int>,
) : ImageItem {

    /**
     * Converts the numeric id to a string, a null name to "" and null cinemas to an empty list.
     * The URL fields stay nullable.
     */
    constructor(model: WidePromoModel) : this(
        itemID = model.id.toString(),
        name = model.name ?: "",
        itemImageURL = model.imageUrl,
        url = model.url,
        deeplink = model.deeplink,
        cinemas = model.cinemas ?: emptyList(),
    )

    override fun getImageId() = itemID

    override fun getImageUrl() = itemImageURL

}
