/*
 * Builds a view model from an IECodeModel by copying its id, passes and points and mapping each
 * points detail onto a PriceItem.
 */
package app.cinema.model

import com.teldarex.trinum.trinumdal.models.IECodeModel
import base.BaseViewModel

class IeCodeViewModel(item: IECodeModel) : BaseViewModel(0) {

    var messages = ""
    val passes : String?
    var pointsDetails : ArrayList<PriceItem>? = null
    val points : String?

    init {
        id = item.id
        passes = item.passes
        val pointsDetail = item.pointsDetail
        if (pointsDetail != null) {
            val pointsDetails = ArrayList<PriceItem>()
            for (detail in pointsDetail) {
                // PriceItem fields carry the detail values: currency holds the type, label the
                // detail id, minPrice the value, maxPrice the multiplier, price the availability
                // and originalPrice the tickets limit.
                val detailItem = PriceItem(0)
                detailItem.id = detail.id
                detailItem.currency = detail.type
                detailItem.label = detail.detailId
                detailItem.minPrice = detail.value
                detailItem.maxPrice = detail.multiplier
                detailItem.price = detail.available
                detailItem.originalPrice = detail.ticketsLimit
                detail.messages.joinToString("\n")
                pointsDetails.add(detailItem)
            }
            // pointsDetails stays null when the model has no points detail, and becomes an empty
            // list when that detail list is empty.
            this.pointsDetails = pointsDetails
        }
        val history = item.history
        if (history != null) {
            val historyItems = ArrayList<PlaceholderItem>()
            for (historyItem in history) {
                val itemH = PlaceholderItem(0)
                historyItems.add(itemH)
            }
        }
        points = item.points
        // Messages are joined into one string, one message per line.
        messages = item.messages.joinToString("\n")
    }
}
