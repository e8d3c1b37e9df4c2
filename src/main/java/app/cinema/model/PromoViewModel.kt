/*
 * Copies a PromoModel's values once, at construction, into read-only properties. Its image and id
 * are exposed through ImageItem.
 */
package app.cinema.model

import com.teldarex.trinum.trinumdal.models.PromoModel
import base.BaseViewModel
import sa.ImageItem

class PromoViewModel(promoModel: PromoModel) : BaseViewModel(), ImageItem
{
    val categories = promoModel.categories
    // image and images both hold promoModel.image. The private one backs ImageItem.getImageUrl().
    private val image = promoModel.image
    val images = promoModel.image
    val thumb = promoModel.thumb
    val title = promoModel.title
    val subtitle = promoModel.subtitle
    val content = promoModel.content
    val url = promoModel.url

    init {
        this.id = promoModel.id
    }


    override fun getImageUrl(): String? {
        return this.image
    }

    // The image id is the promo's own id, which init takes from the model.
    override fun getImageId(): String? {
        return this.id
    }
}
