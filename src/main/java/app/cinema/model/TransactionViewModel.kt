/*
 * Turns a TransactionModel into checkout state: seat layout rows, selected seats, fees, payment
 * suggestions, methods and gateway, constraints, reservation messages and the timeout. Property
 * initializers run before init, so the defaults are in place first and init then overwrites only
 * what the model provides. getAllSeats and getSelectedSeats read the rows built in init.
 * formatDuration renders timeoutSeconds as a countdown string.
 */
package app.cinema.model

import base.BaseViewModel
import app.models.DisplayMode
import app.models.CheckoutPaymentMethod
import com.teldarex.trinum.trinumdal.models.TransactionModel
import java.util.ArrayList

class TransactionViewModel(
    transaction: TransactionModel
): BaseViewModel() {
    var items: List<Any>? = null
    var rows: ArrayList<ItemListHolder>? = null
    var seats: ArrayList<AuditoriumSeatViewModel>? = null
    var seatsCount: Int? = null
    var fees: PaymentItem? = null
    var ticketsPrice: TicketsPrice? = null
    var paymentSuggestions: ArrayList<PaymentSuggestionViewModel>? = null
    var paypalUrl: String? = null
    var openPayAvailable: Boolean = false
    var paymentMethods: ArrayList<CheckoutPaymentMethod>? = null
    var paymentGateway: DisplayMode? = DisplayMode.NONE
    var constraints: List<PaymentConstraintViewModel>? = listOf()
    /**
     * Raw timeout in minutes as text, copied from the transaction.
     */
    var timeoutTime: String? = null
    /** The reservation's messages, shown as notes above the payment disclaimer. */
    var extraItems: List<TicketMessageViewModel>? = null
    /**
     * Set in init from the transaction's timeout time, given in minutes; later writes to
     * timeoutTime do not change it.
     */
    var timeoutSeconds: Int = (timeoutTime?.toInt() ?: 0) * 60

    /**
     * Walks the rows in order and collects every item after each row's first; rows with fewer than
     * two items add nothing.
     */
    fun getAllSeats(): ArrayList<AuditoriumSeatViewModel> {
        val result = arrayListOf<AuditoriumSeatViewModel>()
        rows?.forEach {
            it.items?.run {
                if(size > 1){
                    val seats = drop(1).map { it as AuditoriumSeatViewModel } // Se omite el primer elemento de cada fila.
                    result.addAll(seats)
                }
            }
        }
        return result
    }

    /**
     * Keeps only seats with SELECTED status, in layout order.
     */
    fun getSelectedSeats(): ArrayList<AuditoriumSeatViewModel> {
        return getAllSeats().filter {
            it.seatStatus == StatusType.SELECTED
        } as ArrayList<AuditoriumSeatViewModel>
    }

    init{
        id = transaction.id
        transaction.timeout
        transaction.timeoutTime?.let {
            timeoutTime = it
            // A non-numeric value throws NumberFormatException out of the constructor.
            timeoutSeconds = it.toInt() * 60
        }
        transaction.timestamp
        // Rows are built only for a non-empty layout; a line without seats gets a holder whose
        // items are left unset.
        transaction.layout?.takeIf { it.isNotEmpty() }?.let{ layoutLines ->
            rows = arrayListOf()
            layoutLines.forEach {
                val model = ItemListHolder(0)
                model.id = it.id
                it.seats?.let { seats ->
                    model.items = seats.map {
                        AuditoriumSeatViewModel(it)
                    }
                }
                rows?.add(model)
            }
        }
        // Kept apart from the layout rows; these come from the transaction's own seat list.
        transaction.seats?.let {
            seats = ArrayList(it.map { AuditoriumSeatViewModel(it) })
        }
        transaction.seatsCount?.let { seatsCount = it }
        transaction.fees?.let {
            fees = PaymentItem(it)
        }
        transaction.taxes?.let {
            PaymentItem(it)
        }
        transaction.paymentSuggestions?.let {
            paymentSuggestions = ArrayList(it.map { PaymentSuggestionViewModel(it) })
        }
        transaction.reservation?.let {
            ReservationViewModel(it)
            // Creates one message view model per reservation message, in order.
            extraItems = it.messages.map { message -> TicketMessageViewModel(message) }
        }
        transaction.paypalUrl?.let {
            paypalUrl = it
        }
        openPayAvailable = transaction.isOpenPayAvailable
        transaction.paymentMethods?.let {
            // Unknown method strings are dropped rather than mapped to a default.
            paymentMethods = ArrayList(it.mapNotNull {
                when(it){
                    "credit-card" -> CheckoutPaymentMethod.CREDITCARD
                    "paypal" -> CheckoutPaymentMethod.PAYPAL
                    "moviecard" -> CheckoutPaymentMethod.MOVIECARD
                    else -> null
                }
            })
        }
        // A missing or unknown gateway falls back to NONE.
        paymentGateway = when(transaction.paymentGateway){
            "smart" -> DisplayMode.SMART
            "deuna" -> DisplayMode.DEUNA
            "stripe-elements" -> DisplayMode.STRIPE_NATIVE
            "stripe" -> DisplayMode.STRIPE
            else -> DisplayMode.NONE
        }
        // Keeps the empty default list when the model has no constraints.
        transaction.paymentConstraints?.let {
            constraints = it.map {
                PaymentConstraintViewModel(it)
            }
        }
    }

    /**
     * Minutes are unpadded and seconds use two digits, so 605 seconds gives "10:05".
     */
    fun formatDuration(): String{
        val minutes = timeoutSeconds / 60
        val seconds = timeoutSeconds % 60
        return "$minutes:${String.format("%02d", seconds)}"
    }

}
