package com.cytatro.cytatro.views.activities

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.cinema.model.ReservationViewModel
import app.checkout4.CandyBarFragment
import app.checkout4.CheckoutSelectSeatFragment
import app.checkout4.PaymentMethodFragment
import app.checkout4.SelectTicketsFragment
import app.models.CheckoutStep
import app.models.FilterType2
import app.user.PreferencesStore
import app.ui.views.NavigationTarget
import app.screens.LoginFragment
import app.screens.ProfileFragment
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Shadows.shadowOf
import app.screens.CandyBarDetailFragment
import app.screens.CheckoutFragment
import app.screens.PurchaseHistoryFragment
import app.screens.TicketPagerAdapter
import app.screens.TicketCompleteFragment
import app.ui4.CheckoutSeatViewHolder
import app.ui4.PaymentMethodAdapter
import app.ui4.SeatSelectionAdapter
import app.viewmodel2.CheckoutViewModel
import cinemaapi.CinemaApiServer
import com.cytatro.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
            server = CinemaApiServer.shared()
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
        lay(list)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    private inline fun <reified T> step(checkout: CheckoutFragment): T =
            checkout.childFragmentManager.fragments.filterIsInstance<T>().single()

    private fun dialogText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text.toString()

    private fun lay(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1400, 3000)
    }

    /**
     * The buyer's way to a showtime's checkout, with two adult tickets held: Ana signs in on the app's login
     * form when [signIn]; the main screen with [cinema] chosen, the billboard's first movie, the first day the
     * movie screen offers a showtime on (the clock hides today's past ones) and its first showtime, then the
     * checkout the app starts.
     */
    private fun toSeats(signIn: Boolean = false, cinema: String = "101"): CheckoutFragment {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        PreferencesStore.setCinemaId(cinema)
        PreferencesStore.setAreaId("10")
        PreferencesStore.preferences!!.edit().putBoolean("v5.0-HomeTutorial", true).commit()
        if (signIn && UserManager.instance.user == null) {
            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            home.selectSection(NavigationTarget.PROFILE)
            idle(300)
            val profile = home.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
            profile.openSettings()
            idle(300)
            val login = profile.parentFragmentManager.fragments.filterIsInstance<LoginFragment>().first()
            login.binding!!.emailInput.setText("ana@example.com")
            login.binding!!.passwordInput.setText("cine1234")
            login.binding!!.loginButton.performClick()
            repeat(300) { if (UserManager.instance.user == null) idle(50) }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(300) { if ((main.findViewById<RecyclerView>(R.id.recyclerlayout_home_movies)?.adapter?.itemCount ?: 0) == 0) idle(50) }
        row(main.findViewById(R.id.recyclerlayout_home_movies)!!, 0).itemView.performClick()
        val movie = Robolectric.buildActivity(MovieActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val versions = movie.findViewById<RecyclerView>(R.id.recyclerMovieVersions)!!
        repeat(300) { if ((versions.adapter?.itemCount ?: 0) == 0) idle(50) }
        val days = movie.findViewById<RecyclerView>(R.id.recyclerMovieDays)!!
        var showtime: View? = null
        var day = 0
        while (showtime == null) {
            row(days, day++).itemView.performClick()
            // Each version row binds its showtimes in a coroutine: wait for them.
            repeat(40) {
                if (showtime == null) {
                    idle(50)
                    lay(versions)
                    showtime = (0 until versions.childCount).firstNotNullOfOrNull {
                        versions.getChildAt(it).findViewById<RecyclerView>(R.id.recycler_movie_item_sessions)!!
                                .let { list -> lay(list); list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.button_movie_session) }
                    }
                }
            }
        }
        showtime!!.performClick()
        idle(500)
        val started = shadowOf(movie).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, started.component!!.className)
        activity = Robolectric.buildActivity(CheckoutActivity::class.java, started).setup().get()
        viewModel = ViewModelProvider(activity)[CheckoutViewModel::class.java]
        idle()
        // The screen loads the session's candy catalog once it knows the tickets: the buyer starts after it.
        repeat(300) { if (viewModel.priceLive.value == null && viewModel.sessionLive.value?.hasCandyBar != false) idle(50) }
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

    /**
     * From the showtime to the payment sheet for [chosen] seats (Ana signed in when [signIn]), with the candy bar's
     * [candy] item (of its [category]) added: returns the open sheet.
     */
    private fun openCardSheet(chosen: List<String>, signIn: Boolean = false, category: String? = null, candy: String? = null): PaymentSheet {
        val checkout = toSeats(signIn)
        val next = checkout.binding!!.stepTitle
        for (seat in chosen) seatCell(checkout, seat).performClick()
        next.performClick()
        idle()
        assertEquals(CheckoutStep.CANDY_BAR, viewModel.ticketSelectionLive.value)
        if (candy != null) {
            // The category's chip, then the item's add button, then the detail's own add button.
            val bar = step<CandyBarFragment>(checkout)
            bar.catalogAdapter.onItemClick(category!!)
            bar.categoriesAdapter.onAddClick(candy)
            idle()
            checkout.childFragmentManager.fragments.filterIsInstance<CandyBarDetailFragment>().single()
                    .requireView().findViewById<View>(R.id.button_candy_bar_detail_add)!!.performClick()
            idle()
        }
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
        val sheet = openCardSheet(listOf("B4", "B5"), true, "c2", "i4")
        // Two adult tickets of 85.00, their 10.00 booking fees and a water of 30.00, in cents.
        assertEquals(22000L, sheet.configuration.amount)
        sheet.finish(PaymentSheetResult.Completed())
        idle(500)
        assertFalse("unpaid until the processor answers", completed())

        val presenter = activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<PaymentMethodFragment>().single().presenter!!
        server.settlePayment(presenter.stripePaymentId, true)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)   // the next status check
        idle()

        val ticket = viewModel.transactionLive.value!!
        assertEquals(listOf("B4", "B5"), ticket.seats)
        assertEquals(listOf("Agua"), ticket.candyBarItems!!.map { it.name })
        assertTrue(completed())

        // The buyer's active tickets, from the main screen's bottom bar, hold the purchase.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.action_purchase_history
        idle()
        val history = main.supportFragmentManager.fragments.filterIsInstance<PurchaseHistoryFragment>().single()
        fun codes() = ((history.binding!!.stepIndicator as ViewPager2).adapter as TicketPagerAdapter?)
                ?.items?.map { (it as ReservationViewModel).reservationCode }.orEmpty()
        repeat(300) { if (codes().isEmpty()) idle(50) }
        assertEquals(listOf(ticket.reservationCode), codes())

        // The seats sold stay taken for the next buyer.
        val next = toSeats()
        assertFalse(seatCell(next, "B4").isEnabled)
        assertTrue(seatCell(next, "B6").isEnabled)
    }

    /**
     * At Cine Norte Centro, which has no candy bar, the failed early catalog request skips no step: tickets, then
     * seats, then straight on to the payment.
     */
    @Test
    fun withoutACandyBarTheSeatsLeadToThePayment() {
        val checkout = toSeats(cinema = "102")
        for (seat in listOf("C5", "C6")) seatCell(checkout, seat).performClick()
        checkout.binding!!.stepTitle.performClick()
        idle()
        assertEquals(CheckoutStep.SELECT_PAYMENT_METHOD, viewModel.ticketSelectionLive.value)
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

    /** A signed-in buyer marks the candy bar item's detail as a favourite: the server keeps it, the detail shows it. */
    @Test
    fun theCandyBarDetailMarksAFavourite() {
        val checkout = toSeats(signIn = true)
        for (seat in listOf("F4", "F5")) seatCell(checkout, seat).performClick()
        checkout.binding!!.stepTitle.performClick()
        idle()
        val bar = step<CandyBarFragment>(checkout)
        bar.catalogAdapter.onItemClick("c2")
        bar.categoriesAdapter.onAddClick("i4")
        idle()
        step<CandyBarDetailFragment>(checkout).requireView().findViewById<CheckBox>(R.id.checkbox_candy_bar_detail_fav)!!.performClick()
        idle()
        assertEquals(listOf("i4"), viewModel.seatIdsLive.value)
    }
}
