/*
 * Parses reservation JSON through ReservationModel.parse and checks the strings and lists
 * ReservationViewModel builds from it, including the fallbacks when the payment block is missing.
 */
package app.cinema.model

import com.teldarex.trinum.trinumdal.models.ReservationModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A purchase as the history shows it: its payment texts, its extra buttons and its candy bar lines. */
@RunWith(RobolectricTestRunner::class)
class ReservationViewModelTest {

    private fun reservation(json: String) = ReservationViewModel(ReservationModel.parse(JSONObject(json)))

    @Test
    fun paymentTextsReadCentsAndJoinTheMethodsUsed() {
        val vm = reservation("""{"id":"r1","payment":{"details":{"fees":{"booking":2500},"tickets":15050},
            "methods":{"ie":1,"passes":2.7,"cash":9900}}}""")

        // Amounts are read as cents. Booking 2500 shows as $25 with a trailing space, and tickets
        // 15050 shows as $150.5 without one.
        assertEquals("$25 ", vm.getBookingFee())
        assertEquals("$150.5", vm.getTicketsTotal())
        // Methods are joined with " + ": 1 ie point, passes 2.7 shown as 2, and cash 9900 shown as
        // $99.
        assertEquals("1 Punto + 2 Pases corporativos  + $99", vm.getPaymentMethods())
    }

    @Test
    fun withoutPaymentTheTextsShowADash() {
        val vm = reservation("""{"id":"r2"}""")

        assertEquals("-", vm.getPaymentMethods())
        assertEquals("$0 ", vm.getBookingFee())
    }

    @Test
    fun extraButtonsAndCandyBarLinesComeFromTheReservation() {
        val vm = reservation("""{"id":"r3","extra_buttons":[{"label":"Wallet","deeplink":"app://w","url":"https://x"}],
            "candybar":{"id":"c","summary":[{"id":"p1","name":"Palomitas","price":8500}]}}""")

        val button = vm.getExtraButtonItems().single()
        // The button maps label to label, deeplink to code and url to description.
        assertEquals(listOf("Wallet", "app://w", "https://x"), listOf(button.label, button.code, button.description))
        assertEquals(listOf("Palomitas"), vm.candyBarItems!!.map { it.name })
    }
}
