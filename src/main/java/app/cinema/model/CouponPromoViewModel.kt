/*
 * Converts a promo model into an immutable view model. The image and link URLs are kept only when
 * URLUtil.isValidUrl accepts them, and otherwise they become null.
 */
package app.cinema.model

import android.webkit.URLUtil
import com.teldarex.trinum.trinumdal.models.CouponPromoModel

data class CouponPromoViewModel(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val url: String?
) {
    constructor(model: CouponPromoModel) : this(
        model.id,
        model.name,
        model.image?.run { if (URLUtil.isValidUrl(this)) this else null },
        model.url?.run { if (URLUtil.isValidUrl(this)) this else null }
    )
}
