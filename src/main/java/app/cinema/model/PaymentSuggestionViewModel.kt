/*
 * Builds a payment suggestion from a PaymentSuggestionModel. Tickets and optional candy items are
 * copied in init, and each item may carry a payment. sumAmount totals the amounts for one payment
 * method across both lists, and describePayment builds its text from those totals. hasCashPayment
 * and usesPointsOrPasses check the same per-item methods, and toInputModel sends both flags along
 * with the converted items.
 */
package app.cinema.model

import app.models.PaymentMethod
import base.BaseViewModel
import com.teldarex.trinum.trinumdal.input.PaymentMethodInputModel
import com.teldarex.trinum.trinumdal.models.PaymentSuggestionModel
import app.models.Navigator
import app.text.SpannableUtils

class PaymentSuggestionViewModel(
    model: PaymentSuggestionModel
) : BaseViewModel() {
    val tickets: ArrayList<TicketTypeViewModel>
    val candyBarItems: ArrayList<SuggestedCandyBarItem>?
    var isCompleted = false

    init {
        id = model.id

        val modeType = model.type
        val mode = Navigator.parsePurchaseMode(modeType)
        val virtualPoints = model.value

        // The ticket list is empty, never null, when the model has no tickets.
        tickets = ArrayList<TicketTypeViewModel>().apply {
            model.tickets?.forEach { ticket ->
                add(TicketTypeViewModel(ticket))
            }
        }
        // candyBarItems stays null when the model has no candybar list, which is distinct from an
        // empty list. Callers below treat null as contributing nothing.
        candyBarItems = model.candybar?.mapTo(ArrayList()) { candyModel ->
            SuggestedCandyBarItem(0).apply {
                id = candyModel.id
                quantity = candyModel.qty
                maxQuantity = candyModel.type
                price = candyModel.price
                description = candyModel.comments
                configs = candyModel.configs.map { config -> CandyBarConfigViewModel(config) }
                // paymentElement is null when the candy model carries no payment.
                paymentElement = candyModel.payment?.let(::PaymentItem)
            }
        }
    }

    fun describePayment(): String {
        val pointsAmount = sumAmount(PaymentMethod.POINTS)
        var acc = ""
        // Writes "1 Punto " only for exactly 1.0. Otherwise it writes the truncated count, so 2.5
        // points become "2 Puntos ".
        if (pointsAmount > 0) acc += "${if (sumAmount(PaymentMethod.POINTS) == 1.0) "1 Punto " else "" + "${sumAmount(PaymentMethod.POINTS).toInt()} Puntos "}"
        val passesCount = sumAmount(PaymentMethod.PASSES).toInt()
        if (passesCount > 0) {
            // " + " is inserted only after a non-blank earlier part.
            if (acc.isNotBlank()) acc += " + "
            acc += "$passesCount${if (passesCount > 1) " Pases corporativos " else " Pase corporativo "}"
        }
        if (sumAmount(PaymentMethod.CASH) > 0) {
            if (acc.isNotBlank()) acc += " + "
            // The cash total is formatted by SpannableUtils after a "$" sign.
            acc += "$${SpannableUtils.formatPrice(sumAmount(PaymentMethod.CASH))} "
        }
        return acc
    }

    fun toInputModel(): PaymentMethodInputModel = PaymentMethodInputModel(
        id = id,
        tickets = tickets.mapTo(ArrayList()) { it.toInputModel() },
        candybar = candyBarItems?.map { it.toInputModel() },
        usesCash = hasCashPayment(),
        usesIe = usesPointsOrPasses()
    )

    /**
     * Points amounts are taken as they are. For other methods, an amount of 900 or more is divided
     * by 100 and smaller amounts are kept, so 1500 gives 15.0 while 850 stays 850.0. A missing
     * amount counts as 0.
     */
    fun sumAmount(paymentMethod: PaymentMethod): Double {
        val tickets = tickets.sumOf { ticket ->
            val payment = ticket.payment
            if (payment != null && payment.getPaymentMethod() == paymentMethod)
                (if (paymentMethod == PaymentMethod.POINTS)
                    payment.bookingAmount?.toDouble() ?: 0.0
                else
                    (payment.bookingAmount?.toDouble()?.takeIf { it >= 900 }?.let {
                        it / 100
                    } ?: (payment.bookingAmount?.toDouble() ?: 0.0)))
            else 0.0
        }
        val candy = candyBarItems?.sumOf { item ->
            val payment = item.paymentElement
            if (payment != null && payment.getPaymentMethod() == paymentMethod)
                (if (paymentMethod == PaymentMethod.POINTS)
                    payment.bookingAmount?.toDouble() ?: 0.0
                else
                    (payment.bookingAmount?.toDouble()?.takeIf { it >= 900 }?.let {
                        it / 100
                    } ?: (payment.bookingAmount?.toDouble() ?: 0.0)))
            else 0.0
        } ?: 0.0

        return tickets + candy
    }

    /**
     * Returns true if any ticket or candy item pays in cash. A null or empty candy list adds
     * nothing.
     */
    fun hasCashPayment(): Boolean {
        val fromTickets = tickets.any { it.payment?.getPaymentMethod() == PaymentMethod.CASH }
        if (fromTickets) return true

        return candyBarItems
            ?.takeIf { it.isNotEmpty() }
            ?.any { it.paymentElement?.getPaymentMethod() == PaymentMethod.CASH }
            ?: false
    }

    /**
     * Returns true if any ticket or candy item pays with passes or points.
     */
    fun usesPointsOrPasses(): Boolean {
        val fromTickets = tickets.any { ticket ->
            val method = ticket.payment?.getPaymentMethod()
            method == PaymentMethod.PASSES || method == PaymentMethod.POINTS
        }
        if (fromTickets) return true

        return candyBarItems
            ?.takeIf { it.isNotEmpty() }
            ?.any { item ->
                val method = item.paymentElement?.getPaymentMethod()
                method == PaymentMethod.PASSES || method == PaymentMethod.POINTS
            }
            ?: false
    }
}
