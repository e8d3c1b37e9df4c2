/*
 * Checks CheckoutViewModel's sums over live ticket, transaction and candy data, and how a parsed
 * payment suggestion adds up its cash and points. Ticket prices, fees and candy prices arrive in
 * cents and come out of the totals divided by 100. Each candy line's price adds its chosen
 * option's price per unit.
 */
package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import app.cinema.model.CandyBarConfig
import app.cinema.model.CandyBarItem
import app.cinema.model.CandyBarOption
import app.cinema.model.CandyBarSelection
import app.cinema.model.CandyCartItem
import app.cinema.model.PaymentSuggestionViewModel
import app.cinema.model.TicketTypeViewModel
import app.cinema.model.TransactionViewModel
import app.models.PaymentMethod
import com.teldarex.trinum.trinumdal.models.MovieTicketModel
import com.teldarex.trinum.trinumdal.models.TransactionModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The checkout's amounts as the API sends them (cents) and as the checkout adds them up and charges them. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTotalsTest {

    /**
     * Parses one ticket type from JSON and sets how many of it are in the cart.
     */
    private fun ticket(json: String, qty: Int) = TicketTypeViewModel(MovieTicketModel.parse(JSONObject(json))).also { it.quantity = qty }

    @Test
    fun theTotalAddsTicketsTimesPriceTheBookingFeeAndTheCandyLines() {
        val checkout = CheckoutViewModel(SavedStateHandle())
        checkout.cartItemsLive.value = listOf(
                ticket("""{"id":"ADULT","name":"Adulto","price":8500,"fee":1000}""", 2),
                ticket("""{"id":"ADULT","name":"Adulto MITAD","price":4250,"fee":1000,"coupon":"MITAD"}""", 1),   // a coupon's ticket, at its price
                ticket("""{"id":"CHILD","name":"Nino","price":6500,"fee":1000}""", 0))
        checkout.showDetailsLive.value = TransactionViewModel(TransactionModel.parse(JSONObject(
                """{"transaction_id":"T1","seats_count":3,"fees":{"booking":3000}}""")))
        val flavour = CandyBarConfig("sabor", "Sabor", 1, 1, arrayListOf(
                CandyBarOption("caramelo", "Caramelo", 1200.0, arrayListOf<Any>())))
        val selection = CandyBarSelection(null, arrayListOf(flavour))
        selection.selectionsByConfig["sabor"]!!.add(CandyBarSelection("caramelo", arrayListOf()))
        val popcorn = CandyBarItem("i1", "Palomitas grandes", 1L, "", "", "", 7500.0, arrayListOf(), arrayListOf(), null)
        checkout.extrasLive.value = listOf(CandyCartItem("1", popcorn, "", 2, selection))

        // 2 x 8500 + 1 x 4250 + 0 x 6500 = 21250 cents, which is 212.50.
        assertEquals(212.5, checkout.getSubtotal(), 0.001)
        // The zero-quantity child ticket gets no line; the coupon ticket is listed under its own
        // name.
        assertEquals(listOf("Adulto x 2", "Adulto MITAD x 1"), checkout.ticketLines())
        // 212.50 of tickets, 30.00 of booking fees, 2 x (75.00 + 12.00) of popcorn.
        assertEquals(416.5, checkout.getTotalPrice(), 0.001)
        assertEquals(3, checkout.getTotalQuantity())
    }

    @Test
    fun theCashSuggestionReadsCentsAndLeavesPointsAsTheyAre() {
        // addPaymentMethods reads the tickets and candybar lines of the ie object into payment
        // suggestions; single() requires exactly one of them.
        val suggestion = TransactionModel.addPaymentMethods(JSONObject("""{"ie":{"tickets":[
            {"id":"ADULT","price":8500,"qty":1,"payment":{"id":"ie","value":85}},
            {"id":"ADULT","price":8500,"qty":1,"payment":{"id":"cash","value":9500}}],
            "candybar":[{"id":"i4","qty":1,"price":3000,"payment":{"id":"cash","value":3000}},
                        {"id":"i9","qty":1,"price":500,"payment":{"id":"cash","value":5}}]}}""")).paymentSuggestions!!
                .map { PaymentSuggestionViewModel(it) }.single()

        // Money from 900 up is in cents, a smaller amount in pesos; points are counted as sent.
        assertEquals(130.0, suggestion.sumAmount(PaymentMethod.CASH), 0.001)
        assertEquals(85.0, suggestion.sumAmount(PaymentMethod.POINTS), 0.001)
        // Points come first, then cash with a dollar sign; the two are joined by two spaces and a
        // plus, and the text ends with a trailing space.
        assertEquals("85 Puntos  + $130 ", suggestion.describePayment())
    }
}
