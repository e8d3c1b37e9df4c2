/*
 * Maps one reservation JSONObject onto a ReservationModel. Flat keys become nullable fields, while
 * nested objects and arrays are handed to the parse functions of MovieModel, CinemaModel,
 * MovieShowtimeModel, PaymentDetailModel, MovieTicketModel, ExtraButtonModel and
 * CandyBarPurchaseSummaryModel. parse either refills a caller's instance or builds a new one. The
 * two branches repeat the same mapping line for line, so any change has to be made in both. In
 * each branch id is assigned first, because the payment parse reads it.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.boolean
import com.teldarex.trinum.trinumdal.utils.double
import com.teldarex.trinum.trinumdal.utils.long
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import com.teldarex.trinum.trinumdal.utils.withHTTPS
import org.json.JSONObject
import java.util.Date

class ReservationModel : BaseModel {
    /**
     * Never null: it starts as the empty string from the constructor and is replaced from the "id"
     * key on parse.
     */
    override var id: String

    var app: String? = null

    var auditorium: String? = null
    var auditoriumNumber: String? = null
    var auditoriumName: String? = null

    var locationID: String? = null
    var date: Date? = null

    /**
     * Kept as the raw text of the "datetime" key with no conversion, unlike date, which is built
     * from purchase_date.
     */
    var datetime: String? = null

    var active: Boolean? = null

    var reservationCode: String? = null
    /**
     * Read from the same "id" key as id, so after parse both hold the same text, but this one
     * stays nullable.
     */
    var reservationID: String? = null
    var reservationHash: String? = null

    var qr: String? = null
    var iecode: String? = null
    var totalPayed: Double? = null

    /**
     * The three fd fields come from the keys qr_url, ref_id and estimated_delivery_time; only fdQR
     * goes through withHTTPS.
     */
    var fdQR: String? = null
    var fdRefID: String? = null
    var fdTime: String? = null
    var satisfactionSurveyUrl: String? = null
    var googleWalletUrl: String? = null

    /**
     * Stays null when array yields null for "seats". It is an empty list, not null, when the array
     * exists but holds no strings.
     */
    var seats : ArrayList<String>? = null
    var movie : MovieModel? = null
    var cinema: CinemaModel? = null
    var showtime : MovieShowtimeModel? = null
    /**
     * Null when array yields null for "tickets"; otherwise it holds only the entries that
     * MovieTicketModel.parse accepted.
     */
    var tickets : ArrayList<MovieTicketModel>? = null
    var payment: PaymentDetailModel?= null

    /**
     * Unlike seats and tickets, extraButtons and messages fall back to emptyList in parse, so a
     * missing key gives an empty list rather than null.
     */
    var extraButtons: List<ExtraButtonModel> = listOf()

    var messages: List<String> = listOf()

    var candyBar: CandyBarPurchaseSummaryModel? = null

    constructor() {
        this.id = ""
    }

    companion object {
        /**
         * When model is non-null, its fields are overwritten in place and the same object is
         * returned, so anyone holding that reference sees the new values. When model is null, a
         * new ReservationModel is created and filled. Every assignment is unconditional, so a
         * field whose helper returns null is set to null rather than keeping a value from an
         * earlier parse.
         */
        fun parse(json: JSONObject, model: ReservationModel? = null): ReservationModel {

            return model?.apply {
                id = stringValue(json, "id")
                app = string(json, "app")
                auditorium = string(json, "auditorium")
                // Falls back to screen_number only when auditorium_number gives null. For example,
                // a payload with just screen_number "7" yields auditoriumNumber "7".
                auditoriumNumber = string(json, "auditorium_number") ?: string(json, "screen_number")
                auditoriumName = string(json, "auditorium_name")
                locationID = string(json, "location_id")
                datetime = string(json, "datetime")
                active = boolean(json, "active")
                reservationCode = string(json, "confirmation_code")
                reservationID = string(json, "id")
                reservationHash = string(json, "hash")
                iecode = string(json, "iecode")

                qr = string(json, "qr")?.withHTTPS()

                totalPayed = double(json, "total")

                // Only String entries are kept, in their original order; other types are dropped,
                // so ["A1", 5, "A2"] becomes ["A1", "A2"].
                seats = array(json, "seats")?.let {
                    val list = ArrayList<String>()

                    for (i in 0 until it.length()) {
                        val entry = it[i]

                        if (entry is String) {
                            list.add(entry)
                        }
                    }

                    list
                }
                // purchase_date is given in seconds
                date = long(json, "purchase_date")?.let {
                    // Multiplying by 1000 turns seconds into the milliseconds Date expects: 90
                    // becomes Date(90000), ninety seconds after the epoch.
                    Date(it.toLong() * 1000)
                }

                fdQR = string(json, "qr_url")?.withHTTPS()
                satisfactionSurveyUrl = string(json, "satisfaction_survey_url")?.withHTTPS()
                googleWalletUrl = string(json, "google_wallet_url")?.withHTTPS()
                fdRefID = string(json, "ref_id")
                fdTime = string(json, "estimated_delivery_time")

                movie = obj(json, "movie")?.let { MovieModel.parse(it) }
                cinema = obj(json, "cinema")?.let { CinemaModel.parse(it) }
                showtime = obj(json, "session")?.let { MovieShowtimeModel.parse(it) }
                // this.id was set from "id" at the top of this block, so the payment parse
                // receives the reservation's own id. Moving that assignment below this line would
                // pass an earlier value instead.
                payment = obj(json, "payment")?.let { PaymentDetailModel.parse(it, this.id) }

                tickets = array(json, "tickets")?.let {
                    val list = ArrayList<MovieTicketModel>()

                    for (i in 0 until it.length()) {
                        val entry = it[i]

                        if (entry is JSONObject) {

                            // Entries that are not objects, or for which MovieTicketModel.parse
                            // returns null, are skipped without error, so the list can be shorter
                            // than the JSON array.
                            MovieTicketModel.parse(entry)?.let { ticket ->
                                list.add(ticket)
                            }
                        }
                    }

                    list
                }

                extraButtons = array(json, "extra_buttons")?.let {
                    val retArray = ArrayList<ExtraButtonModel>()

                    for (i in 0 until it.length()) {
                        val entry = it[i]

                        if (entry is JSONObject) {
                            // Uses the same filter as tickets: non-object entries and buttons that
                            // ExtraButtonModel.parse rejects with null are dropped.
                            val button = ExtraButtonModel.parse(entry)
                            if (button != null) {
                                retArray.add(button)
                            }
                        }
                    }

                    retArray
                } ?: emptyList()

                // Only String entries survive; non-string items are silently left out.
                messages = array(json, "messages")?.let {
                    val retArray = ArrayList<String>()

                    for (i in 0 until it.length()) {
                        val entry = it[i]

                        if (entry is String) {
                            retArray.add(entry)
                        }
                    }

                    retArray
                } ?: emptyList()

                // Null when no "candybar" object is present; otherwise it is whatever
                // CandyBarPurchaseSummaryModel.parse returns.
                candyBar = obj(json, "candybar")?.let {
                    CandyBarPurchaseSummaryModel.parse(it)
                }

            } ?: run {
                // Mirrors the refill branch for a new instance and must be kept in step with the
                // block above.
                ReservationModel().apply {
                    id = stringValue(json, "id")
                    app = string(json, "app")
                    auditorium = string(json, "auditorium")
                    auditoriumNumber = string(json, "auditorium_number") ?: string(json, "screen_number")
                    auditoriumName = string(json, "auditorium_name")
                    locationID = string(json, "location_id")
                    datetime = string(json, "datetime")
                    active = boolean(json, "active")
                    reservationCode = string(json, "confirmation_code")
                    reservationID = string(json, "id")
                    reservationHash = string(json, "hash")
                    iecode = string(json, "iecode")

                    qr = string(json, "qr")?.withHTTPS()

                    totalPayed = double(json, "total")

                    seats = array(json, "seats")?.let {
                        val list = ArrayList<String>()

                        for (i in 0 until it.length()) {
                            val entry = it[i]

                            if (entry is String) {
                                list.add(entry)
                            }
                        }

                        list
                    }
                    // purchase_date is given in seconds
                    date = long(json, "purchase_date")?.let {
                        Date(it.toLong() * 1000)
                    }

                    fdQR = string(json, "qr_url")?.withHTTPS()
                    satisfactionSurveyUrl = string(json, "satisfaction_survey_url")?.withHTTPS()
                    googleWalletUrl = string(json, "google_wallet_url")?.withHTTPS()
                    fdRefID = string(json, "ref_id")
                    fdTime = string(json, "estimated_delivery_time")

                    movie = obj(json, "movie")?.let { MovieModel.parse(it) }
                    cinema = obj(json, "cinema")?.let { CinemaModel.parse(it) }
                    showtime = obj(json, "session")?.let { MovieShowtimeModel.parse(it) }
                    // Here id resolves to the new model's id, assigned from "id" a few lines up,
                    // so this line must stay after that assignment.
                    payment = obj(json, "payment")?.let { PaymentDetailModel.parse(it, id) }

                    tickets = array(json, "tickets")?.let {
                        val list = ArrayList<MovieTicketModel>()

                        for (i in 0 until it.length()) {
                            val entry = it[i]

                            if (entry is JSONObject) {

                                MovieTicketModel.parse(entry)?.let { ticket ->
                                    list.add(ticket)
                                }
                            }
                        }

                        list
                    }

                    extraButtons = array(json, "extra_buttons")?.let {
                        val retArray = ArrayList<ExtraButtonModel>()

                        for (i in 0 until it.length()) {
                            val entry = it[i]

                            if (entry is JSONObject) {
                                val button = ExtraButtonModel.parse(entry)
                                if (button != null) {
                                    retArray.add(button)
                                }
                            }
                        }

                        retArray
                    } ?: emptyList()

                    messages = array(json, "messages")?.let {
                        val retArray = ArrayList<String>()

                        for (i in 0 until it.length()) {
                            val entry = it[i]

                            if (entry is String) {
                                retArray.add(entry)
                            }
                        }

                        retArray
                    } ?: emptyList()

                    candyBar = obj(json, "candybar")?.let {
                        CandyBarPurchaseSummaryModel.parse(it)
                    }
                }
            }
        }
    }
}
