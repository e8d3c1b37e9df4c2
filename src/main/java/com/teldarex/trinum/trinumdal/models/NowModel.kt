/*
 * Builds or refreshes a NowModel from one JSON record that carries a cinema, a movie and one
 * showtime's fields at its top level. When a model is passed, parse fills it in place. It also
 * hands the model's existing cinema and movie to CinemaModel.parse and MovieModel.parse, so the
 * nested objects can be reused too. Each instance keeps one MovieShowtimeModel, which is created
 * on the first parse and updated on later ones.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.boolean
import com.teldarex.trinum.trinumdal.utils.double
import com.teldarex.trinum.trinumdal.utils.int
import com.teldarex.trinum.trinumdal.utils.long
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject
import java.util.Date

open class NowModel : BaseModel {

    override var id: String = ""

    var movie: MovieModel? = null

    var cinema: CinemaModel? = null

    var showtimeModel: MovieShowtimeModel? = null

    companion object {

        fun parse(json: JSONObject, model: NowModel? = null): NowModel? {
            var noww = model
            if (noww == null) {
                noww = NowModel()
            }
            noww.id = json.stringValue("id")
            val cinemaJson = json.obj("cinema")
            // A missing "cinema" object clears any cinema kept from an earlier parse rather than
            // leaving the old one in place; "movie" below works the same way.
            noww.cinema = if (cinemaJson != null) CinemaModel.parse(cinemaJson, noww.cinema) else null
            val movieJson = json.obj("movie")
            noww.movie = if (movieJson != null) MovieModel.parse(movieJson, noww.movie) else null

            // The showtime is created only when absent, so repeated parses into the same model
            // update one showtime object; the property stays nullable, which is why the
            // assignments below use safe calls.
            if (noww.showtimeModel == null) {
                noww.showtimeModel = MovieShowtimeModel()
            }

            val showtime = noww.showtimeModel
            // The showtime takes the record's own "id", so it shares its id with the NowModel.
            showtime?.id = json.stringValue("id")
            // "date" is given in seconds
            showtime?.date = json.long("date")?.toLong()?.let { date -> Date(date * 1000) }
            showtime?.datetime = json.string("datetime")
            showtime?.offset = json.double("tz_offset")
            showtime?.timestamp = json.string("timestamp")
            // The cinema and movie ids fall back to the ids of the nested cinema and movie parsed
            // above, so those must be parsed before this step.
            showtime?.cinemaid = json.string("cinema_id") ?: noww.cinema?.id
            showtime?.movieId = json.string("movie_id") ?: noww.movie?.id
            showtime?.extreme = json.boolean("extreme")
            showtime?.premium = json.boolean("premium")
            showtime?.candybar = json.boolean("candybar")
            showtime?.adultsOnly = json.boolean("adults_only")
            showtime?.seatAllocation = json.boolean("seatallocation")
            showtime?.auditoriumName = json.string("auditorium_name")
            // Falls back to "screen_number" when "auditorium_number" is absent.
            showtime?.auditoriumNumber =
                json.string("auditorium_number") ?: json.string("screen_number")
            showtime?.availability = json.string("availability")
            showtime?.ticketsLimit = json.int("tickets_limit")

            return noww
        }
    }
}
