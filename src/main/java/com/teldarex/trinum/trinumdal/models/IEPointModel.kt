/*
 * Parses a point entry into an IEPointModel, optionally refilling a passed model, and IECardModel
 * uses it for a card's points array. Every field is overwritten on each call. messages is read
 * with getJSONArray, so a missing messages key throws JSONException.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.boolValue
import com.teldarex.trinum.trinumdal.utils.double
import com.teldarex.trinum.trinumdal.utils.intValue
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject
import java.util.UUID

open class IEPointModel : BaseModel {
    open override var id: String = ""
    var type: String? = null
    var detailId: String? = null
    var value: Double? = null
    var multiplier: Double? = null
    var available: Double? = null
    var ticketsLimit: Double? = null
    var messages: java.util.ArrayList<String> = arrayListOf()
    var isCouponSelected: Boolean = false
    var priority: Int = 0

    companion object {
        public fun parse(json: JSONObject, model: IEPointModel? = null): IEPointModel {

            return (model ?: IEPointModel()).apply {
                // Each parse gives id a new random UUID, and the JSON's own id key is stored in
                // detailId instead.
                this.id = UUID.randomUUID().toString()
                this.detailId = json.string("id")

                this.type = json.string("type")

                this.value = json.double("value")

                this.multiplier = json.double("multiplier")

                this.available = json.double("available")

                this.ticketsLimit = json.double("tickets_limit")

                // Absent keys leave the entry unselected, at priority 0.
                this.isCouponSelected = json.boolValue("is_coupon_selected")

                this.priority = json.intValue("priority")

                // A new list replaces the old one rather than the old one being cleared, so a list
                // fetched before parse keeps its previous contents. Non-string entries are
                // dropped.
                this.messages =
                        json.getJSONArray("messages").let { array ->
                            (0 until array.length()).mapNotNullTo(java.util.ArrayList()) {
                                (array[it] as? String)
                            }
                        }
            }
        }
    }
}
