/*
 * Builds a showtime's view state from a MovieShowtimeModel and turns its tickets back into a
 * ShowtimeInputModel. The constructor parses the ISO datetime and shifts it by the offset hours so
 * its UTC fields read cinema wall time. It then wraps the result in a MovieSessionDateViewModel.
 * Other fields are copied or mapped to app enums and view models. The no-argument constructor
 * leaves most fields null.
 */
package app.cinema.model

import base.BaseViewModel
import com.teldarex.trinum.trinumdal.input.ShowtimeInputModel
import com.teldarex.trinum.trinumdal.input.TicketInputModel
import com.teldarex.trinum.trinumdal.models.MovieShowtimeModel
import app.models.Navigator
import app.models.PaymentMethod
import app.viewmodel2.AvailabilityLevel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class MovieShowtimeViewModel(
): BaseViewModel() {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale("en", "EN"))
    @JvmField
    var session: MovieSessionDateViewModel? = null
    var datetime: String? = null // Formato yyyy-MM-dd'T'HH:mm:ssZ de la sesión.
    var hasCandyBar: Boolean? = null
    var auditoriumName: String? = null
    var seatAllocation: Boolean? = null
    var tickets: ArrayList<TicketTypeViewModel>? = null
    var paymentMethods: ArrayList<PaymentMethod>? = null
    var movieId: String? = null
    var cinemaId: String? = null
    var availability: AvailabilityLevel? = AvailabilityLevel.MEDIUM
    var seatTypes: ArrayList<SeatTypeViewModel>? = null
    var imageLight: String? = null
    var imageNight: String? = null
    var loaderOverride: String? = null
    var offsetHours = 0

    constructor(movieShowtime: MovieShowtimeModel): this() {
        hasCandyBar = movieShowtime.candybar
        cinemaId = movieShowtime.cinemaid
        // The offset arrives in seconds, and a missing one means -18000 (-5 hours). Integer
        // division drops fractions, so -16200 gives -4.
        offsetHours = (movieShowtime.offset?.toInt() ?: -18000) / 3600
        movieShowtime.datetime?.let {
            val dateMillis = dateFormat.parse(it)
            // Shifting by offsetHours makes 01:00Z with offset -5 read 20:00 on the previous day.
            var date = DateTime(dateMillis, DateTimeZone.UTC)
            if (offsetHours != 0) {
                val absoluteMillis = date.chronology.hours().add(date.millis.toLong(), offsetHours)
                if (absoluteMillis != date.millis) {
                    date = DateTime(absoluteMillis, date.chronology)
                }
            }
            session = MovieSessionDateViewModel(date, (movieShowtime.offset?.toInt() ?: -18000) / 3600)
        }

        movieShowtime.extreme
        movieShowtime.offset
        movieShowtime.premium

        // Falls back to the auditorium number when no name is given.
        auditoriumName = movieShowtime.auditoriumName ?: movieShowtime.auditoriumNumber
        seatAllocation = movieShowtime.seatAllocation

        id = movieShowtime.id
        movieShowtime.ticketsLimit

        // Values other than low, mid or high keep the MEDIUM default.
        movieShowtime.availability?.let {
            when(it){
                "low" -> availability = AvailabilityLevel.LOW
                "mid" -> availability = AvailabilityLevel.MEDIUM
                "high" -> availability = AvailabilityLevel.HIGH
            }
        }
        // Always set, and empty when the model has no tickets; seatTypes below works the same way.
        tickets = arrayListOf<TicketTypeViewModel>().apply{
            movieShowtime.tickets?.forEach {
                add(TicketTypeViewModel(it))
            }
        }
        // Unrecognized purchase modes become CASH; the field stays null when the model lists none.
        paymentMethods = movieShowtime.paymentMethods?.map {
            Navigator.parsePurchaseMode(it) ?: PaymentMethod.CASH }?.let{ ArrayList(it) }
        datetime = movieShowtime.datetime
        movieShowtime.timestamp
        movieShowtime.adultsOnly
        movieId = movieShowtime.movieId
        seatTypes = arrayListOf<SeatTypeViewModel>().apply {
            movieShowtime.seatTypes?.forEach {
                add(SeatTypeViewModel(it))
            }
        }
        // Both images are set only when an override exists.
        movieShowtime.screenOverride?.let {
            imageLight = it.imageLight
            imageNight = it.imageNight
        }
        loaderOverride = movieShowtime.loaderOverride
    }

    /**
     * Each ticket contributes its input model; when tickets is null the list is empty.
     */
    fun toShowtimeInput(): ShowtimeInputModel {
        val ticketInputs = arrayListOf<TicketInputModel>()
        tickets?.forEach {
            ticketInputs.add(it.toInputModel())
        }
        return ShowtimeInputModel(
            id = id,
            tickets = ticketInputs
        )
    }
}
