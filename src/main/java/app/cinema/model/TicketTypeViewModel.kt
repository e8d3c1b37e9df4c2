/*
 * Maps a MovieTicketModel into the state that the ticket picker edits, such as quantity, coupon,
 * payment and limits, and turns it back into a TicketInputModel. The stored price stays as
 * received: priceValue divides it by 100 for display, while toInputModel sends the stored price
 * with the current quantity and coupon.
 */
package app.cinema.model

import com.teldarex.trinum.trinumdal.input.PaymentElementInputModel
import com.teldarex.trinum.trinumdal.input.TicketInputModel
import com.teldarex.trinum.trinumdal.models.MovieTicketModel
import base.BaseViewModel
import org.json.JSONObject

class TicketTypeViewModel(ticket: MovieTicketModel) : BaseViewModel(0) {

    val combinable: Boolean
    var quantity = 0
    /**
     * max defaults to 10 and keeps that value when ticket.max is null.
     */
    var max: Int = 10
    val name : String?
    val price : Double?
    val type : String?
    val description : String?
    val paymentMultiplier : String?
    var coupon : String = ""
    var payment : PaymentItem? = null
    var extra : JSONObject? = null
    var cantCombine : Any = emptyList<String>()
    var active : Boolean = true
    /**
     * soldOut is computed once, while quantity is still 0, so it starts false and does not follow
     * later changes to quantity.
     */
    var soldOut : Boolean = quantity > 0
    var hasPayment : Boolean = false
    var maxReached : Boolean = false
    /** Set when the ticket came as a benefit of the account (pre-checkout). */
    var isBenefit : Boolean = false

    init {
        id = ticket.id
        this.combinable = ticket.combinable ?: false

        ticket.fee

        max = ticket.max?.toInt() ?: max

        this.name = ticket.name

        ticket.pcMultiplier

        this.price = ticket.price

        this.quantity = ticket.qty ?: 0

        ticket.tax

        this.description = ticket.description

        this.type = ticket.type

        ticket.payment?.let {payment ->
            this.payment = PaymentItem(payment)
        }

        this.extra = ticket.extra

        ticket.loyaltyLevel?.let {loyaltyLevel ->
            ArrayList(loyaltyLevel)
        }

        // A null cantCombine becomes an empty list, so the field is never null after init.
        this.cantCombine = ticket.cantCombine ?: emptyList<String>()

        this.coupon = ticket.coupon ?: ""

        this.extra = ticket.extra

        this.paymentMultiplier = ticket.paymentMultiplier
    }

    /** The ticket's line in the tickets' summary, as the checkout lists the chosen tickets: name x quantity. */
    override fun toString() = "$name x $quantity"

    /**
     * Divides by 100 with no threshold, so 1250.0 gives 12.5 and a null price gives null.
     */
    val priceValue : Double? get() = this.price?.div(100)

    fun toInputModel(): TicketInputModel {

        // The payment is sent as its id and booking amount only, and as null when no payment is
        // attached.
        val paymentInputModel = payment?.let { payment ->
            PaymentElementInputModel(payment.id, payment.bookingAmount)
        }

        return TicketInputModel(
                id,
                quantity,
                price,
                type,
                coupon,
                paymentInputModel,
                paymentMultiplier,
                extra
        )
    }
}
