/*
 * Builds one auditorium row from JSON: the row's name becomes its id, and each seat object in the
 * seats array is parsed by AuditoriumSeatModel.parse, keeping array order.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

class AuditoriumLineModel : BaseModel {
    override var id: String = ""
    var seats: ArrayList<AuditoriumSeatModel>? = null

    companion object {
        fun parse(json: JSONObject, model: AuditoriumLineModel? = null): AuditoriumLineModel {
            val retModel = model ?: AuditoriumLineModel()
            // The row id is taken from the name key; no id key is read.
            retModel.id = json.stringValue("name")

            // seats is null when array returns null and an empty list for an empty array. Entries
            // that are not JSON objects, such as a bare string or JSON null, are skipped, so
            // [{...}, "x"] yields one seat.
            retModel.seats = json.array("seats")?.let { jsonArraySeats->
                arrayListOf<AuditoriumSeatModel>().apply {
                    for (i in 0 until jsonArraySeats.length()) {
                        jsonArraySeats.get(i) ?.let {jsonObject ->
                            jsonObject as? JSONObject
                        }?.let { jsonObjectSeat->
                            AuditoriumSeatModel.parse(jsonObjectSeat)?.let { model ->
                                this.add(model)
                            }
                        }
                    }
                }
            }

            return retModel
        }
    }
}
