/*
 * Turns one showtime JSON object into a MovieShowtimeModel, filling a new instance or the one
 * passed in. Plain keys are read through the JSON helpers, the seconds-based "date" becomes a
 * Date, and ticket objects are parsed by MovieTicketModel. The optional seat type and screen
 * overrides go to SeatType and MovieScreenModel. On a reused model, seatTypes and screenOverride
 * keep their previous values when the JSON has no override.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.boolean
import com.teldarex.trinum.trinumdal.utils.double
import com.teldarex.trinum.trinumdal.utils.int
import com.teldarex.trinum.trinumdal.utils.long
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject
import java.util.Date

open class MovieShowtimeModel : BaseModel {

    override var id: String = ""
    var date: Date? = null
    var datetime: String? = null
    var timestamp: String? = null
    var offset: Double? = null
    var cinemaid: String? = null
    var movieId: String? = null
    var auditoriumNumber: String? = null
    var auditoriumName: String? = null
    var extreme: Boolean? = null
    var premium: Boolean? = null
    var candybar: Boolean? = null
    var adultsOnly: Boolean? = null
    var ticketsLimit: Int? = null
    var availability: String? = null
    var tickets: ArrayList<MovieTicketModel>? = null
    var paymentMethods: ArrayList<String>? = null
    var seatAllocation: Boolean? = null
    var seatTypes: ArrayList<SeatType>? = null
    var screenOverride: MovieScreenModel? = null
    var loaderOverride: String? = null

    companion object {
        fun parse(json: JSONObject, model: MovieShowtimeModel? = null) : MovieShowtimeModel {
            val obj = model ?: MovieShowtimeModel()
            obj.id = json.stringValue("id")
            // The value is in seconds, while Date takes milliseconds since the epoch, so 90
            // becomes Date(90000).
            obj.date = json.long("date")?.toLong()?.let{ Date(it * 1000) }
            obj.datetime = json.string("datetime")
            obj.offset = json.double("tz_offset")
            obj.timestamp = json.string("timestamp")
            obj.cinemaid = json.string("cinema_id")
            obj.movieId = json.string("movie_id")
            obj.extreme = json.boolean("extreme")
            obj.premium = json.boolean("premium")
            obj.candybar = json.boolean("candybar")
            obj.adultsOnly = json.boolean("adults_only")
            obj.auditoriumName = json.string("auditorium_name")
            // Falls back to "screen_number" when "auditorium_number" yields null.
            obj.auditoriumNumber = json.string("auditorium_number") ?: json.string("screen_number")
            obj.seatAllocation = json.boolean("seatallocation")
            obj.availability = json.string("availability")
            obj.ticketsLimit = json.int("tickets_limit")
            // Non-string entries are dropped, so ["a", 5, "b"] gives ["a", "b"].
            obj.paymentMethods = json.array("payment_methods")?.let { jsonArray ->
                (0 until jsonArray.length()).mapNotNullTo(ArrayList()) { index ->
                    jsonArray.get(index) as? String
                }
            }
            obj.tickets = json.array("tickets")?.let { jsonArray ->
                (0 until jsonArray.length()).mapNotNullTo(ArrayList()) { index ->
                    (jsonArray.get(index) as? JSONObject)?.let { MovieTicketModel.parse(it) }
                }
            }
            // Seat types are only replaced when an override is present
            json.obj("seat_types_override")?.let { jsonSeatTypes ->
                val seatTypes = ArrayList<SeatType>()
                // Each key names a seat type and is passed to SeatType.parse together with its
                // value. Values that are not JSON objects are skipped, and only non-null results
                // are added.
                for (key in jsonSeatTypes.keys()) {
                    val seatType = jsonSeatTypes.get(key) as? JSONObject
                    seatType?.let {
                        SeatType.parse(key, it)
                    }?.let { seatTypes.add(it) }
                }
                // This is set even for an empty override object, which gives an empty list rather
                // than null.
                obj.seatTypes = seatTypes
            }
            // Without "screen_override" the field is left as it was, which is null on a fresh
            // model.
            json.obj("screen_override")?.let {
                obj.screenOverride = MovieScreenModel.parse(it)
            }
            val loader = json.obj("loading_override")?.let {
                it.string("sprite")
            }
            // Unlike the two overrides above, this is always assigned, so it becomes null when
            // "loading_override" is absent, even on a reused model.
            obj.loaderOverride = loader
            return obj
        }
    }
}
