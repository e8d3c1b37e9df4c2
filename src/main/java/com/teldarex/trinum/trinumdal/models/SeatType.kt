/*
 * Describes a seat type whose id carries both a type and a status: key "vip_0" stores type "vip"
 * and status "0". parse fills the fields from JSON. getWithKey prefers a configured type from
 * settings. Values set directly for the reference mode and the seat status override those derived
 * from the parsed strings.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.utils.boolean
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

open class SeatType: BaseModel {
    override var id: String = ""
    var type: String? = null
    var label: String? = ""
    private var status: String? = null
    var image: String? = null
    var showReference: String? = null
    var selectable: Boolean? = null

    /**
     * An explicitly set value wins; otherwise unrecognised or absent show_reference strings give
     * null.
     */
    fun getShowReferenceValue() =
        showReferenceValue ?: when(showReference) {
            "always" -> ShowReferenceValues.ALWAYS
            "never" -> ShowReferenceValues.NEVER
            "if-present" -> ShowReferenceValues.IF_PRESENT
            else -> null
        }

    fun setShowReferenceValue(showReference: ShowReferenceValues?) {
        this.showReferenceValue = showReference
    }

    private var showReferenceValue: ShowReferenceValues? = null

    private var seatStatus: SeatStatus? = null

    /**
     * Id "vip_E" resolves to corridor unless a status was set explicitly.
     */
    var seatStatusValue: SeatStatus?
        get() = seatStatus ?: SeatStatus.value(status)
        set(value) {
            this.seatStatus = value
        }

    companion object {
        enum class ShowReferenceValues {
            IF_PRESENT,
            ALWAYS,
            NEVER,
        }

        fun getWithKey(key: String): SeatType? {
            // Id matching ignores case; with no settings or no match, a bare SeatType holding only
            // the key is returned.
            return SettingsManager.settings?.seatTypes?.filter { g -> g.id.equals(key, ignoreCase = true) }?.firstOrNull() ?: initWithKey(key)
        }

        /**
         * A given obj is reused and its id overwritten, so parse can refill an existing instance.
         */
        fun initWithKey(key: String, obj: SeatType? = null): SeatType {
            val obj = obj ?: SeatType()
            obj.id = key
            return obj
        }

        fun parse(key: String, json: JSONObject, obj: SeatType? = null): SeatType {
            val value = initWithKey(key, obj)
            val id = value.id
            // Without '_' both parts are the whole id, so "vip" gives type and status "vip".
            value.type = id.substringBefore('_')
            value.status = id.substringAfter('_')
            value.label = stringValue(json, "label", "")
            value.image = string(json, "image")
            value.showReference = string(json, "show_reference")
            value.selectable = boolean(json, "selectable")
            return value
        }
    }
}
