package com.cytatro.cytatro.views.activities

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.checkout4.CheckoutSelectSeatFragment
import app.checkout4.PaymentMethodFragment
import app.checkout4.SelectTicketsFragment
import app.models.CheckoutStep
import app.models.FilterType2
import app.screens.CheckoutFragment
import app.screens.TicketCompleteFragment
import app.ui4.CheckoutSeatViewHolder
import app.ui4.PaymentMethodAdapter
import app.ui4.SeatSelectionAdapter
import app.viewmodel2.CheckoutViewModel
import cinemaapi.CinemaApiServer
import com.cytatro.R
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The purchase as the movie screen opens it: two adult tickets, two seats, past the candy bar, paid by
 * card through the payment sheet stand-in; the payment is settled only by the test's own calls.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutActivityTest {
    companion object {
        lateinit var server: CinemaApiServer

        @JvmStatic @BeforeClass
        fun startApi() {
            server = CinemaApiServer.start(0)
            System.setProperty("cinema.api.host", "localhost:" + server.port())
        }

        @JvmStatic @AfterClass
        fun stopApi() {
            server.stop()
            System.clearProperty("cinema.api.host")
        }
    }

    private lateinit var activity: CheckoutActivity
    private lateinit var viewModel: CheckoutViewModel

    private fun idle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** The step's list is laid out at a size that shows every row, and its row at [position] is returned. */
    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        list.measure(View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1400, 3000)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    private inline fun <reified T> step(checkout: CheckoutFragment): T =
            checkout.childFragmentManager.fragments.filterIsInstance<T>().single()

    private fun dialogText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text.toString()

    /** From the showtime of session 5001 to its seats, with two adult tickets held. */
    private fun toSeats(): CheckoutFragment {
        // The extras CheckoutManagerCallback puts when a showtime is picked on the movie screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java)
                .putExtra("com.cytatro.CheckoutActivity.CANDY_BAR_ONLY_FLAG", false)
                .putExtra("com.cytatro.cytatro.CINEMA_ID", "101")
                .putExtra("com.cytatro.cytatro.CINEMA_NAME", "Cine Norte Plaza")
                .putExtra("com.cytatro.cytatro.MOVIE_ID", "301")
                .putExtra("com.cytatro.cytatro.MOVIE_SESSION_ID", "5001")
                .putExtra("com.cytatro.cytatro.MOVIE_VERSION_ID", "301-esp")
        activity = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        viewModel = ViewModelProvider(activity)[CheckoutViewModel::class.java]
        idle()
        val checkout = activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().single()
        val next = checkout.binding!!.stepTitle

        val tickets = step<SelectTicketsFragment>(checkout).binding!!.recyclerGeneral as RecyclerView
        repeat(2) {
            row(tickets, 0).itemView.findViewById<View>(R.id.button_checkout_select_ticket_add)!!.performClick()
            idle(300)
        }
        next.performClick()
        idle()
        assertEquals(CheckoutStep.SELECT_SEAT, viewModel.ticketSelectionLive.value)
        return checkout
    }

    private fun seatCell(checkout: CheckoutFragment, seat: String): View {
        val seats = step<CheckoutSelectSeatFragment>(checkout).binding!!.recyclerCheckoutSelectSeat
        val at = (seats.adapter as SeatSelectionAdapter).items.indexOfFirst { it is adapters.SeatItem && it.seat.id == seat }
        return (row(seats, at) as CheckoutSeatViewHolder).seatImage
    }

    /** From the showtime to the payment sheet for session 5001 and [chosen] seats: returns the open sheet. */
    private fun openCardSheet(chosen: List<String>): PaymentSheet {
        val checkout = toSeats()
        val next = checkout.binding!!.stepTitle
        for (seat in chosen) seatCell(checkout, seat).performClick()
        next.performClick()
        idle()
        assertEquals(CheckoutStep.CANDY_BAR, viewModel.ticketSelectionLive.value)
        next.performClick()
        idle()
        assertEquals(CheckoutStep.SELECT_PAYMENT_METHOD, viewModel.ticketSelectionLive.value)

        val payment = step<PaymentMethodFragment>(checkout).requireView()
        payment.findViewById<EditText>(R.id.edittext_checkout_select_payment_method_name)!!.setText("Ana Ruiz")
        payment.findViewById<EditText>(R.id.edittext_checkout_select_payment_method_email)!!.setText("ana@example.com")
        payment.findViewById<CheckBox>(R.id.checkbox_terms_and_conditions)!!.isChecked = true
        val methods = payment.findViewById<RecyclerView>(R.id.recycler_checkout_select_payment_method)!!
        PaymentSheet.current = null
        row(methods, (methods.adapter as PaymentMethodAdapter).items.indexOf(FilterType2.CREDITCARD)).itemView.performClick()
        idle()
        return PaymentSheet.current!!
    }

    private fun completed() = activity.supportFragmentManager.fragments.any { it is TicketCompleteFragment }

    @Test
    fun twoTicketsPaidByCardEndOnTheirTicket() {
        val sheet = openCardSheet(listOf("D4", "D5"))
        // Two adult tickets of 85 each, in cents.
        assertEquals(17000L, sheet.configuration.amount)
        sheet.finish(PaymentSheetResult.Completed())
        idle(500)
        assertFalse("unpaid until the processor answers", completed())

        val presenter = activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<PaymentMethodFragment>().single().presenter!!
        server.settlePayment(presenter.stripePaymentId, true)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)   // the next status check
        idle()

        val ticket = viewModel.transactionLive.value!!
        assertEquals(listOf("D4", "D5"), ticket.seats)
        assertTrue(completed())

        // The seats sold stay taken for the next buyer.
        val next = toSeats()
        assertFalse(seatCell(next, "D4").isEnabled)
        assertTrue(seatCell(next, "D6").isEnabled)
    }

    @Test
    fun aDeclinedCardKeepsThePurchaseOpen() {
        val sheet = openCardSheet(listOf("E4", "E5"))
        sheet.finish(PaymentSheetResult.Failed(Exception("Tu tarjeta fue rechazada")))
        idle(500)

        assertEquals("Tu tarjeta fue rechazada", dialogText())
        assertEquals(CheckoutStep.SELECT_PAYMENT_METHOD, viewModel.ticketSelectionLive.value)
        assertFalse(completed())
    }
}
