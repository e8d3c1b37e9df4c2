/*
 * Maps a coupon data model into an immutable view model for display. Each image and barcode URL is
 * kept only when URLUtil.isValidUrl accepts it. Both date limits become Joda DateTime values, and
 * the status fields are grouped into one CouponStatusViewModel.
 */
package app.cinema.model

import android.webkit.URLUtil
import com.teldarex.trinum.trinumdal.models.CouponModel
import org.joda.time.DateTime

data class CouponViewModel(
    val id: Int,
    val title: String,
    val description: String,
    val terms: String,
    val thumbUrl: String?,
    val imageUrl: String?,
    val code: String?,
    val barcodeImgUrl: String?,
    val barcodeImgNegUrl: String?,
    val activationDateLimit: DateTime,
    val redeemDateLimit: DateTime,
    val status: CouponStatusViewModel?,
    val categoriesIds: List<String>,
    val blocksIds: List<String>
) {
    /**
     * The status id, color and text are bundled only when the model's status is non-null.
     * Otherwise status is null, and the color and text are not kept. The code string and the
     * category and block lists are copied without checks.
     */
    constructor(model: CouponModel) : this(
        model.id,
        model.title,
        model.description,
        model.terms,
        model.thumb?.run { if (URLUtil.isValidUrl(this)) this else null },
        model.image?.run { if (URLUtil.isValidUrl(this)) this else null },
        model.code,
        model.barcodeImage?.run { if (URLUtil.isValidUrl(this)) this else null },
        model.barcodeImageNeg?.run { if (URLUtil.isValidUrl(this)) this else null },
        DateTime(model.activationDateLimit),
        DateTime(model.redeemDateLimit),
        model.status?.let { CouponStatusViewModel(it, model.statusColor, model.statusText) },
        model.categories,
        model.blocks
    )
}
