/*
 * Builds a category view model from its data model and drops any icon URL that URLUtil rejects.
 */
package app.cinema.model

import android.webkit.URLUtil
import com.teldarex.trinum.trinumdal.models.CouponCategoryModel

data class CouponCategoryViewModel(
    val id: String,
    val name: String,
    val iconUnselectedUrl: String?,
    val iconSelectedUrl: String?,
    val colorHex: String?
) {
    /**
     * An icon string that fails URLUtil.isValidUrl becomes null, the same as an absent one, while
     * the color passes through unchecked.
     */
    constructor(model: CouponCategoryModel) : this(
        model.id,
        model.name,
        model.icon?.run { if (URLUtil.isValidUrl(this)) this else null },
        model.iconSelected?.run { if (URLUtil.isValidUrl(this)) this else null },
        model.color
    )
}
