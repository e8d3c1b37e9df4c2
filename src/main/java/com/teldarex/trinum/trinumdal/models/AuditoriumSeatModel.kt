/*
 * Holds one seat with a raw status string, exposed only as a SeatStatus through seatStatusValue.
 * Seats come either from a full JSON object or from a bare seat identifier.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

class AuditoriumSeatModel : BaseModel {

    override var id: String = ""
    var label: String? = null
    var type: String? = null
    /**
     * Private, so the status can only be set by parse and is read only through seatStatusValue.
     */
    private var status: String? = null

    // derived from the parsed status; assigned values are ignored
    var seatStatusValue: SeatStatus?
        get()= SeatStatus.value(status)
        set(value) {}

    companion object {
        fun parse(json: JSONObject, model: AuditoriumSeatModel? = null): AuditoriumSeatModel {
            val retModel = model ?: AuditoriumSeatModel()

            retModel.id = json.stringValue("id")
            retModel.label = json.string("label")
            retModel.type = json.string("type")
            retModel.status = json.string("status")

            return retModel
        }

        /**
         * Builds a seat from its identifier alone. Label, type and status are cleared explicitly
         * so that a reused model keeps no values from an earlier parse.
         */
        fun parse(seat: String, model: AuditoriumSeatModel? = null) : AuditoriumSeatModel {
            val retModel = model ?: AuditoriumSeatModel()
            retModel.id  = seat
            retModel.label  = null
            retModel.type = null
            retModel.status =null
            return retModel
        }
    }
}
