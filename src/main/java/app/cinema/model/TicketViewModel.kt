/*
 * Holds the display values of one ticket, with most text fields starting as "-" so a screen shows
 * a placeholder until a value is assigned. It is Serializable so a whole ticket can pass through
 * Java serialization. equals, hashCode and toString are hand-written. equals compares every stored
 * field, and hashCode folds every field into a 31-based sum, keeping extra steps for names that
 * have no field in this class. toString prints every field plus those names as null.
 */
package app.cinema.model

import java.io.Serializable

/**
 * id is fixed at construction and defaults to the same placeholder, while every other field is
 * mutable.
 */
class TicketViewModel(val id: String = "-") : Serializable {
    var movieName = "-"
    var movieImageUrl: String? = "-"
    var cinemaName = "-"
    var date = "-"
    var hour = "-"
    var seats = "-"
    var selectedSeatsCount = 0
    var totalSeatsCount = 0
    var auditorium = "-"
    var format = "-"
    var ticketNumber = "-"
    var ticketQRurl = "-"
    var ticketsNames = "-"
    var priceCandyStore = "-"
    var priceTicket: String? = "-"
    /**
     * Only priceBooking and a few link and color fields start as null rather than "-", so they
     * hash as 0 until set.
     */
    var priceBooking: String? = null
    var priceTotal = "-"
    var ticketsDetail = "-"
    var candyCart = emptyList<TicketCandyCartItemViewModel>()
    var candyBarOnly = false
    var satisfactionSurveyUrl: String? = null
    var googleWalletUrl: String? = null
    var extraButtons = emptyList<LabelItem>()
    var messages = emptyList<TicketMessageViewModel>()
    var movieColors: MovieColors? = null
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null) {
            // Compares runtime classes; because the class is final, this only rejects objects of
            // other types.
            return if (javaClass != other.javaClass) false
            else {
                other as TicketViewModel
                // Lists compare element by element in order, so candyCart matches when it holds
                // equal data-class items in the same order.
                id == other.id && movieName == other.movieName && movieImageUrl == other.movieImageUrl && cinemaName == other.cinemaName && date == other.date && hour == other.hour && seats == other.seats && selectedSeatsCount == other.selectedSeatsCount && totalSeatsCount == other.totalSeatsCount && auditorium == other.auditorium && format == other.format && ticketNumber == other.ticketNumber && ticketQRurl == other.ticketQRurl && ticketsNames == other.ticketsNames && priceCandyStore == other.priceCandyStore && priceTicket == other.priceTicket && priceBooking == other.priceBooking && priceTotal == other.priceTotal && ticketsDetail == other.ticketsDetail && candyCart == other.candyCart && candyBarOnly == other.candyBarOnly && satisfactionSurveyUrl == other.satisfactionSurveyUrl && googleWalletUrl == other.googleWalletUrl && extraButtons == other.extraButtons && messages == other.messages && movieColors == other.movieColors
            }
        } else return false
    }
    
    /**
     * Each field hashed here must also be compared in equals, so that equal tickets always get
     * equal hashes; keep both in step when adding a field.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        // Multiplying without adding leaves a slot worth 0; removing these steps changes every
        // hash value but not which tickets are equal.
        result = 31 * result // movieId, always null
        result = 31 * result + movieName.hashCode()
        result = 31 * result // movieRating, always null
        // movieImageUrl and priceTicket are nullable, and Kotlin's hashCode on a nullable receiver
        // gives 0 for null, like the "?: 0" form used elsewhere.
        result = 31 * result + movieImageUrl.hashCode()
        result = 31 * result // sessionId, always null
        result = 31 * result // cinemaId, always null
        result = 31 * result + cinemaName.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + hour.hashCode()
        result = 31 * result + seats.hashCode()
        // Int counts add their own value directly, for example 2 selected seats adds 2.
        result = 31 * result + selectedSeatsCount
        result = 31 * result + totalSeatsCount
        result = 31 * result + auditorium.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + ticketNumber.hashCode()
        result = 31 * result + ticketQRurl.hashCode()
        result = 31 * result + ticketsNames.hashCode()
        result = 31 * result + priceCandyStore.hashCode()
        result = 31 * result + priceTicket.hashCode()
        result = 31 * result + (priceBooking?.hashCode() ?: 0)
        result = 31 * result + priceTotal.hashCode()
        result = 31 * result + ticketsDetail.hashCode()
        result = 31 * result + candyCart.hashCode()
        result = 31 * result // candyCartOrder, always null
        // Boolean hashing follows Java: 1231 for true and 1237 for false.
        result = 31 * result + candyBarOnly.hashCode()
        result = 31 * result + (satisfactionSurveyUrl?.hashCode() ?: 0)
        result = 31 * result + (googleWalletUrl?.hashCode() ?: 0)
        result = 31 * result + extraButtons.hashCode()
        result = 31 * result + messages.hashCode()
        result = 31 * result + (movieColors?.hashCode() ?: 0)
        return result
    }
    
    /**
     * The names printed as null have no field here and mirror the empty hash slots.
     */
    override fun toString(): String {
        return "TicketViewModel(id=$id, movieId=null, movieName=$movieName, movieRating=null, movieImageUrl=$movieImageUrl, sessionId=null, cinemaId=null, cinemaName=$cinemaName, date=$date, hour=$hour, seats=$seats, selectedSeatsCount=$selectedSeatsCount, totalSeatsCount=$totalSeatsCount, auditorium=$auditorium, format=$format, ticketNumber=$ticketNumber, ticketQRurl=$ticketQRurl, ticketsNames=$ticketsNames, priceCandyStore=$priceCandyStore, priceTicket=$priceTicket, priceBooking=$priceBooking, priceTotal=$priceTotal, ticketsDetail=$ticketsDetail, candyCart=$candyCart, candyCartOrder=null, candyBarOnly=$candyBarOnly, satisfactionSurveyUrl=$satisfactionSurveyUrl, googleWalletUrl=$googleWalletUrl, extraButtons=$extraButtons, messages=$messages, movieColors=$movieColors)"
    }
}
