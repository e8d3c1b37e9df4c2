/*
 * Copies a reservation model into display fields when constructed, and formats its payment amounts
 * as text when asked. Initializers and both init blocks run in declaration order: the inherited id
 * is set first, and the second block replaces the placeholder button list and the messages. Money
 * amounts arrive in cents and are divided by 100, but points and pass counts are not.
 */
package app.cinema.model

import app.text.SpannableUtils.formatPrice as formatAmount
import base.BaseViewModel
import com.teldarex.trinum.trinumdal.models.PaymentDetailModel
import com.teldarex.trinum.trinumdal.models.ReservationModel
import java.util.UUID
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ReservationViewModel(model:ReservationModel): BaseViewModel(){
    /**
     * Typed as Any but holds the List<LabelItem> built in the second init block.
     * getExtraButtonItems casts it back, so anything assigned here must be a list of LabelItem.
     */
    var extraButtons: Any = emptyList<LabelItem>()
    var messages: List<Any?>? = emptyList()

    init {
        id = model.id
    }

    val auditorium = model.auditorium
    val auditoriumNumber = model.auditoriumNumber
    val auditoriumName = model.auditoriumName
    val date = model.date
    val fdQR = model.fdQR
    val qr = model.qr
    val reservationCode = model.reservationCode
    val reservationId = model.reservationID
    val seats = model.seats
    val satisfactionSurveyUrl = model.satisfactionSurveyUrl
    val googleWalletUrl = model.googleWalletUrl
    val cinema = model.cinema?.let { CinemaViewModel(it) }
    val showtime: MovieShowtimeViewModel = MovieShowtimeViewModel().also { showtimeViewModel ->
        val source = model.showtime
        if (source != null) {
            showtimeViewModel.id = source.id
            showtimeViewModel.datetime = source.timestamp
            // Offset comes in seconds; without one, -5 hours is assumed
            showtimeViewModel.offsetHours = (source.offset?.toInt() ?: -18000) / 3600
            val timestamp = showtimeViewModel.datetime
            if (timestamp != null) {
                // The parsed timestamp is read as UTC and shifted by the whole-hour offset, so a
                // 22:00 UTC showtime with offset -18000 becomes 17:00.
                val time = DateTime(showtimeViewModel.dateFormat.parse(timestamp), DateTimeZone.UTC)
                    .plusHours(showtimeViewModel.offsetHours)
                showtimeViewModel.session =
                    MovieSessionDateViewModel(time, (source.offset?.toInt() ?: -18000) / 3600)
            }
        }
    }
    val movie = model.movie?.let { MovieViewModel(it) }
    val tickets: List<TicketTypeViewModel> = (model.tickets ?: emptyList()).map { TicketTypeViewModel(it) }
    /**
     * Only these seven amounts are copied into a new detail object, and every other field keeps
     * its default.
     */
    val payment = model.payment?.let {
        PaymentDetailModel().apply {
            feeBooking = it.feeBooking
            totalCandybar = it.totalCandybar
            totalTickets = it.totalTickets
            totalIe = it.totalIe
            totalPasses = it.totalPasses
            totalCash = it.totalCash
            taxTotal = it.taxTotal
        }
    }
    /**
     * Null when the model has no candy bar or no summary. Entries that CandyBarItems.from turns
     * into null are dropped.
     */
    val candyBarItems = model.candyBar?.summary?.let { list ->
        list.mapNotNull { CandyBarItems.from(it) }
    }

    init {
        extraButtons = model.extraButtons.map {
            // LabelItem's code is the button's deeplink and its description the button's url.
            LabelItem(0).also { item ->
                item.label = ""
                item.code = null
                item.description = null
                // Each button gets a new random id, so two view models built from the same
                // reservation never share button ids.
                item.id = UUID.randomUUID().toString()
                item.label = it.label
                item.code = it.deeplink
                item.description = it.url
            }
        }
        messages = model.messages
    }

    fun getBookingFee(): String {
        var amount = 0.0
        val x = payment
        if (x != null) {
            // Example: a fee of 2550 cents becomes 25.5 before formatting. With no payment, a zero
            // amount is shown, and the text always ends in a space.
            amount = (x.feeBooking ?: 0.0) / 100
        }
        return "\$" + formatAmount(amount) + " "
    }

    @Suppress("UNCHECKED_CAST")
    fun getExtraButtonItems() = extraButtons as List<LabelItem>

    /** The total charged, in cents like the other amounts. */
    fun getTotal() = "\$" + formatAmount((total ?: 0.0) / 100)

    val total = model.totalPayed

    fun getTicketsSummary() =
        tickets.joinToString("\n", transform = Any::toString)

    fun getTicketsTotal():String {
        val x = payment
        // With no payment the result is "-". With a payment but no ticket total, it is the dollar
        // sign alone.
        return if (x != null) {
            "\$" + (x.totalTickets?.let { formatAmount(it.toDouble() / 100) } ?: "")
        } else "-"
    }

    fun getPaymentMethods():String {
        val x = payment
        // Example: 1 point, 2 passes and 15000 cents give "1 Punto + 2 Pases corporativos  + $"
        // followed by 150.0 formatted. Zero or missing parts are skipped, and " + " is added only
        // after earlier text, so all zeros give an empty string.
        return if (x != null) {
            var result = ""
            x.totalIe
                ?.takeIf { it.toDouble() > 0.0 }
                ?.let {
                    val points = it.toDouble()
                    result = if (points == 1.0) "1 Punto" else formatAmount(points) + " Puntos "
                }
            x.totalPasses
                ?.takeIf { it.toDouble() > 0.0 }
                ?.let {
                    val passes = it.toDouble()
                    if (result.isNotBlank()) result += " + "
                    result += if (passes > 1.0) "${passes.toInt()} Pases corporativos " else "1 Pase corporativo"
                }
            ((x.totalCash ?: 0.0) / 100)
                .takeIf { it > 0.0 }
                ?.let {
                    if (result.isNotBlank()) result += " + "
                    result += "\$" + formatAmount(it)
                }
            result
        } else "-"
    }
}
