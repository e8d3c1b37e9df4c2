package app.cinema.model

import com.teldarex.trinum.trinumdal.models.PromoModel
import base.BaseViewModel
import items.ImageItem

class PromoViewModel(promoModel: PromoModel) : BaseViewModel(), ImageItem
{
    val categories = promoModel.categories
    // image and images both hold promoModel.image. The private one backs ImageItem.getImage().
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


    override fun getImage(): String? {
        return this.image
    }

    override fun getId(): String? {
        return this.id
    }
}
