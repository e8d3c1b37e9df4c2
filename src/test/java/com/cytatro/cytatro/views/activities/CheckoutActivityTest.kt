package com.cytatro.cytatro.views.activities

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.cinema.model.ReservationViewModel
import app.checkout4.CandyBarFragment
import app.checkout4.CheckoutPaymentFragment
import app.checkout4.CheckoutSelectSeatFragment
import app.checkout4.PaymentMethodFragment
import app.checkout4.SelectTicketsFragment
import app.stripe.PaymentCompleteFragment
import app.models.CheckoutStep
import app.models.CheckoutPaymentMethod
import app.user.PreferencesStore
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Shadows.shadowOf
import app.screens.CandyBarDetailFragment
import app.screens.InputFragment
import app.screens.CheckoutFragment
import app.screens.PurchaseHistoryFragment
import app.screens.TicketPagerAdapter
import app.screens.TicketCompleteFragment
import app.loop.LoopInscriptionOptionsFragment
import app.popup.IePopupDialogFragment
import app.ui4.CheckoutSeatViewHolder
import app.ui4.CandyBlockHolder
import app.ui4.HyphenatedTextHolder
import app.ui4.PaymentMethodAdapter
import app.ui4.TicketAdapter
import app.ui4.SeatSelectionAdapter
import app.viewmodel2.CheckoutViewModel
import cinemaapi.CinemaApiServer
import cinemaapi.await
import cinemaapi.awaitRow
import cinemaapi.lay
import cinemaapi.openMemberCard
import cinemaapi.pointsAndPasses
import cinemaapi.signIn
import cinemaapi.useSharedCinemaApi
import com.cytatro.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import services.ServiceFactory
import com.facebook.internal.FacebookInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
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

    /**
     * Android creates the providers the manifest declares as the app starts; Robolectric leaves them to the test.
     * A set-up install has been through the launcher, which loaded the settings (the seat types the seats step
     * draws and makes selectable): the launcher runs until they are in, then closes before it hands on.
     */
    @Before
    fun startProviders() {
        useSharedCinemaApi()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.cytatro.FacebookInitProvider")
        val launcher = Robolectric.buildActivity(SplashActivity::class.java).setup()
        await { SettingsManager.settings != null }
        launcher.pause().stop().destroy()
        while (shadowOf(launcher.get()).nextStartedActivity != null) continue
    }

    /** Whether [screen] shows its loading view. */
    private fun loading(screen: MainActivity) = screen.findViewById<View>(R.id.loading_view)!!.visibility == View.VISIBLE

    /** The main screen, once it shows the billboard's movies. */
    private fun billboard(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { main ->
        await { (main.findViewById<RecyclerView>(R.id.recyclerlayout_home_movies)?.adapter?.itemCount ?: 0) > 0 }
    }

    private lateinit var controller: ActivityController<CheckoutActivity>
    private lateinit var activity: CheckoutActivity
    private lateinit var viewModel: CheckoutViewModel

    private fun idle(ms: Long = 3000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private inline fun <reified T> step(checkout: CheckoutFragment): T =
            checkout.childFragmentManager.fragments.filterIsInstance<T>().single()

    private fun dialogText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text.toString()

    /** Taps the candy bar's chip of [category] and waits until it is selected; returns its position. */
    private fun tapChip(bar: CandyBarFragment, category: String): Int {
        await { bar.catalogAdapter.currentList.any { it.id == category } }
        val at = bar.catalogAdapter.currentList.indexOfFirst { it.id == category }
        (awaitRow(bar.binding!!.pageIndicator as RecyclerView, at) as HyphenatedTextHolder).binding.imageView.performClick()
        await { bar.catalogAdapter.currentList[at].isSelected }
        return at
    }

    /** Taps the add button of [candy]'s row among the candy bar's blocks, once the row shows. */
    private fun tapAdd(bar: CandyBarFragment, candy: String) {
        val blocks = bar.binding!!.itemList as RecyclerView
        var add: View? = null
        await {
            lay(blocks)
            add = (0 until blocks.childCount).mapNotNull { blocks.getChildViewHolder(blocks.getChildAt(it)) as? CandyBlockHolder }
                .firstNotNullOfOrNull { block -> block.adapter.currentList.indexOfFirst { it.id == candy }.takeIf { it >= 0 }
                    ?.let { awaitRow(block.binding.itemsRecycler, it).itemView.findViewById<View>(R.id.button_candy_product_add) } }
            add?.visibility == View.VISIBLE
        }
        add!!.performClick()
    }

    /** The version of the showtime [toTickets] tapped, as the movie screen's row names it. */
    private var version = ""

    /** The account [toTickets] signs in: its e-mail, password and full name. */
    private var buyer = listOf("ana@example.com", "cine1234", "Ana Ruiz Lopez")

    /**
     * The buyer's way to a showtime's checkout: the [buyer] signs in on the app's login
     * form when [signIn]; the main screen with [cinema] chosen, the billboard's first movie, the first day the
     * movie screen offers a showtime on (today's started ones are no longer offered) and its first showtime, then the
     * checkout the app starts, on its tickets step.
     */
    private fun toTickets(signIn: Boolean = false, cinema: String = "101"): CheckoutFragment {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        PreferencesStore.setCinemaId(cinema)
        PreferencesStore.setAreaId(if (cinema.startsWith("2")) "20" else "10")
        PreferencesStore.preferences!!.edit().putBoolean("v5.0-HomeTutorial", true).commit()
        // The user manager is one for the whole run: a user signed in by an earlier test is not this buyer.
        UserManager.instance.clearUserData()
        if (signIn) signIn(Robolectric.buildActivity(MainActivity::class.java).setup().get(), buyer[0], buyer[1])
        val main = billboard()
        awaitRow(main.findViewById(R.id.recyclerlayout_home_movies)!!, 0).itemView.performClick()
        val movie = Robolectric.buildActivity(MovieActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val versions = movie.findViewById<RecyclerView>(R.id.recyclerMovieVersions)!!
        repeat(300) { if ((versions.adapter?.itemCount ?: 0) == 0) idle(50) }
        val days = movie.findViewById<RecyclerView>(R.id.recyclerMovieDays)!!
        var showtime: View? = null
        var day = 0
        while (showtime == null) {
            awaitRow(days, day++).itemView.performClick()
            // Each version row binds its showtimes in a coroutine: wait for them.
            repeat(40) {
                if (showtime == null) {
                    idle(50)
                    lay(versions)
                    showtime = (0 until versions.childCount).firstNotNullOfOrNull {
                        val row = versions.getChildAt(it)
                        row.findViewById<RecyclerView>(R.id.recycler_movie_item_sessions)!!
                                .let { list -> lay(list); list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.button_movie_session) }
                                ?.also { version = row.findViewById<TextView>(R.id.text_movie_item_version)!!.text.toString() }
                    }
                }
            }
        }
        showtime!!.performClick()
        // The checkout starts once the app has checked the showtime; a session that starts soon asks first
        // (the session's dialog), and Continue goes on.
        var started: Intent? = null
        repeat(300) { if (started == null && ShadowDialog.getLatestDialog()?.isShowing != true) { idle(50); started = shadowOf(movie).nextStartedActivity } }
        if (started == null) {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            repeat(300) { if (started == null) { idle(50); started = shadowOf(movie).nextStartedActivity } }
        }
        val opened = started!!
        assertEquals(CheckoutActivity::class.java.name, opened.component!!.className)
        controller = Robolectric.buildActivity(CheckoutActivity::class.java, opened).setup()
        activity = controller.get()
        viewModel = ViewModelProvider(activity)[CheckoutViewModel::class.java]
        // The tickets step lists the session's tickets, and the screen loads the session's candy catalog once it
        // knows them: the buyer starts after it.
        await { ((shown<SelectTicketsFragment>()?.binding?.recyclerGeneral as RecyclerView?)?.adapter?.itemCount ?: 0) > 0 &&
                (viewModel.priceLive.value != null || viewModel.sessionLive.value?.hasCandyBar == false) }
        return activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().single()
    }

    /** The checkout's step [T] while it is shown, else null. */
    private inline fun <reified T : androidx.fragment.app.Fragment> shown(): T? =
            activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().singleOrNull()
                    ?.childFragmentManager?.fragments?.filterIsInstance<T>()?.singleOrNull()?.takeIf { it.view != null }

    /** [toTickets], then two adult tickets held and on to the seats. */
    private fun toSeats(signIn: Boolean = false, cinema: String = "101"): CheckoutFragment {
        val checkout = toTickets(signIn, cinema)
        val next = checkout.binding!!.stepTitle
        val tickets = step<SelectTicketsFragment>(checkout).binding!!.recyclerGeneral as RecyclerView
        repeat(2) {
            awaitRow(tickets, 0).itemView.findViewById<View>(R.id.button_checkout_select_ticket_add)!!.performClick()
            idle(300)
        }
        next.performClick()
        // The tickets are held once the seats step shows the hall's seats.
        await { viewModel.ticketSelectionLive.value == CheckoutStep.SELECT_SEAT &&
                (shown<CheckoutSelectSeatFragment>()?.binding?.recyclerCheckoutSelectSeat?.adapter as SeatSelectionAdapter?)?.items.orEmpty().isNotEmpty() }
        assertEquals(CheckoutStep.SELECT_SEAT, viewModel.ticketSelectionLive.value)
        return checkout
    }

    private fun seatCell(checkout: CheckoutFragment, seat: String): View {
        val seats = step<CheckoutSelectSeatFragment>(checkout).binding!!.recyclerCheckoutSelectSeat
        val at = (seats.adapter as SeatSelectionAdapter).items.indexOfFirst { it is adapters.SeatItem && it.seat.id == seat }
        val cell = (awaitRow(seats, at) as CheckoutSeatViewHolder).seatImage
        assertTrue("a seat the buyer can see and tap", cell.width > 0 && cell.height > 0)
        return cell
    }

    /**
     * From the showtime at [cinema] to the payment step for [chosen] seats (Ana signed in when [signIn]), with the
     * candy bar's [candy] item (of its [category]) added; a member takes the money suggestion: returns the checkout.
     */
    private fun toPayment(chosen: List<String>, signIn: Boolean = false, cinema: String = "101",
                          category: String? = null, candy: String? = null): CheckoutFragment {
        val checkout = toSeats(signIn, cinema)
        val next = checkout.binding!!.stepTitle
        for (seat in chosen) seatCell(checkout, seat).performClick()
        next.performClick()
        awaitStep { it != CheckoutStep.SELECT_SEAT }
        if (candy != null) {
            // The category's chip, then the item's add button, then the detail's own add button.
            val bar = step<CandyBarFragment>(checkout)
            tapChip(bar, category!!)
            tapAdd(bar, candy)
            await { shown<CandyBarDetailFragment>() != null }
            step<CandyBarDetailFragment>(checkout).requireView().findViewById<View>(R.id.button_candy_bar_detail_add)!!.performClick()
            await { shown<CandyBarDetailFragment>() == null }
        }
        // A cinema without a candy bar goes from the seats to the payment.
        if (viewModel.ticketSelectionLive.value == CheckoutStep.CANDY_BAR) {
            next.performClick()
            awaitStep { it != CheckoutStep.CANDY_BAR }
        }
        // A member (the signed-in user stays across tests) first picks the suggestion paid in money.
        if (viewModel.ticketSelectionLive.value == CheckoutStep.SELECT_PAYMENT_SUGGESTION) suggest(checkout, false)
        assertEquals(CheckoutStep.SELECT_PAYMENT_METHOD, viewModel.ticketSelectionLive.value)

        val payment = step<PaymentMethodFragment>(checkout).requireView()
        val name = payment.findViewById<EditText>(R.id.edittext_checkout_select_payment_method_name)!!
        val email = payment.findViewById<EditText>(R.id.edittext_checkout_select_payment_method_email)!!
        // A signed-in buyer finds her name and e-mail filled in; a guest types them.
        if (signIn) assertEquals(listOf(buyer[2], buyer[0]), listOf(name.text.toString(), email.text.toString()))
        else { name.setText("Ana Ruiz"); email.setText("ana@example.com") }
        payment.findViewById<CheckBox>(R.id.checkbox_terms_and_conditions)!!.isChecked = true
        return checkout
    }

    /**
     * Runs the app until the checkout's step, as [moved] wants it, is shown, that is until the server's answer to
     * the step's tap is in: the payment step once it lists its methods, the suggestions once they are listed.
     */
    private fun awaitStep(moved: (CheckoutStep?) -> Boolean) = await {
        val at = viewModel.ticketSelectionLive.value as CheckoutStep?
        moved(at) && when (at) {
            CheckoutStep.CANDY_BAR -> shown<CandyBarFragment>() != null
            CheckoutStep.SELECT_PAYMENT_SUGGESTION -> shown<CheckoutPaymentFragment>()?.binding?.recyclerCheckoutSelectPaymentSuggestions?.adapter?.itemCount.let { (it ?: 0) > 0 }
            CheckoutStep.SELECT_PAYMENT_METHOD -> methodsShown()
            else -> true
        }
    }

    private fun methodsShown() = shown<PaymentMethodFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_checkout_select_payment_method)
            ?.adapter?.itemCount.let { (it ?: 0) > 0 }

    /** On the payment suggestion step, taps the suggestion paid with points when [byPoints] (else in money) and continues. */
    private fun suggest(checkout: CheckoutFragment, byPoints: Boolean) {
        assertEquals(CheckoutStep.SELECT_PAYMENT_SUGGESTION, viewModel.ticketSelectionLive.value)
        val list = step<CheckoutPaymentFragment>(checkout).binding!!.recyclerCheckoutSelectPaymentSuggestions
        awaitRow(list, viewModel.showDetailsLive.value!!.paymentSuggestions!!.indexOfFirst { it.usesPointsOrPasses() == byPoints })
                .itemView.performClick()
        idle()
        checkout.binding!!.stepTitle.performClick()
        // Paid in money, the payment step lists its methods; paid with points, the NIP is asked first.
        await { activity.supportFragmentManager.fragments.any { it is InputFragment } ||
                viewModel.ticketSelectionLive.value == CheckoutStep.SELECT_PAYMENT_METHOD && methodsShown() }
    }

    /** Taps [method] in the payment step's list, and waits until the buyer sees what it [opens] (the server's answer). */
    private fun choose(checkout: CheckoutFragment, method: CheckoutPaymentMethod, opens: () -> Boolean = { shadowOf(activity).peekNextStartedActivity() != null }) {
        val methods = step<PaymentMethodFragment>(checkout).requireView().findViewById<RecyclerView>(R.id.recycler_checkout_select_payment_method)!!
        awaitRow(methods, (methods.adapter as PaymentMethodAdapter).items.indexOf(method)).itemView.performClick()
        await(opens)
    }

    private fun openCardSheet(chosen: List<String>, signIn: Boolean = false, category: String? = null, candy: String? = null): PaymentSheet {
        val checkout = toPayment(chosen, signIn, category = category, candy = candy)
        PaymentSheet.current = null
        choose(checkout, CheckoutPaymentMethod.CREDITCARD) { PaymentSheet.current != null }
        return PaymentSheet.current!!
    }

    /**
     * The payment page that the app opened in the browser: it waits while unpaid; once the test pays it, the
     * browser follows its redirect back to the app, which Android hands to the checkout. Returns the payment's id.
     */
    private fun payOnPage(back: () -> Boolean): String {
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertNull("unpaid until settled", redirectOf(page.dataString!!))
        server.settlePayment(page.data!!.lastPathSegment, true)
        returnToCheckout(Intent(Intent.ACTION_VIEW, Uri.parse(redirectOf(page.dataString!!))), back)
        return page.data!!.lastPathSegment!!
    }

    /** Where the payment [page] sends the buyer now (its redirect), or null while it waits. */
    private fun redirectOf(page: String): String? = (URL(page).openConnection() as HttpURLConnection).run {
        instanceFollowRedirects = false
        getHeaderField("Location").also { disconnect() }
    }

    /** The app's return [link], which Android routes to the checkout as the manifest declares; until the buyer sees it [back]. */
    private fun returnToCheckout(link: Intent, back: () -> Boolean) {
        assertEquals(CheckoutActivity::class.java.name, activity.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        controller.newIntent(link)
        await(back)
    }

    /** Whether a dialog other than [before] (the purchase time's notice, an earlier refusal) is up: the server's refusal. */
    private fun dialogOver(before: Dialog?) = ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true }

    /** Whether the checkout ended on the ticket or shows a new dialog over [before]. */
    private fun answered(before: Dialog?) = completed() || dialogOver(before)

    /** The buyer's active tickets, from the main screen's bottom bar: their order codes. */
    private fun history(): List<String?> {
        val main = billboard()
        // The main screen loads the active tickets itself (its session check; the tab's badge shows them), which the
        // tab shows when they are in: the buyer opens it after that rather than while they are on their way (the
        // tab would ask again, and the second answer fills its pager again).
        await { main.purchaseBadge?.isVisible == true }
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.action_purchase_history
        await { main.supportFragmentManager.fragments.any { it is PurchaseHistoryFragment } }
        val history = main.supportFragmentManager.fragments.filterIsInstance<PurchaseHistoryFragment>().single()
        fun codes() = ((history.binding!!.stepIndicator as ViewPager2).adapter as TicketPagerAdapter?)
                ?.items?.map { (it as ReservationViewModel).reservationCode }.orEmpty()
        // The tab shows its loading view until the buyer's tickets are in.
        await { codes().isNotEmpty() && !loading(main) }
        return codes()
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
        // The status checks go on 4 s apart while the buyer waits; the app's first one may still be on its way.
        await { completed() || ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS).let { false } }

        val ticket = viewModel.transactionLive.value!!
        assertEquals(listOf("B4", "B5"), ticket.seats)
        assertEquals(listOf("Agua"), ticket.candyBarItems!!.map { it.name })
        assertTrue(completed())
        // The ticket screen shows the order code, the movie and the order's QR code.
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<TicketCompleteFragment>().single().binding!!
        assertEquals(listOf(ticket.reservationCode, "El Faro del Norte", version),
                listOf(screen.movieTitleAlternative.text.toString(), screen.addedSeats.text.toString(), screen.movieFormatLabel.text.toString()))
        assertTrue(screen.qrCodeContainer.isShown)

        assertTrue(ticket.reservationCode in history())

        // The seats sold stay taken for the next buyer; the free ones stay free to tap after his first pick.
        val next = toSeats()
        assertFalse(seatCell(next, "B4").isEnabled)
        assertTrue(seatCell(next, "B6").isEnabled)
        seatCell(next, "B6").performClick()
        assertTrue(seatCell(next, "A6").isEnabled)
    }

    /**
     * Beto, who has no loyalty card, pays by card; back on the billboard the popup after a purchase offers the
     * loyalty programme, and its link opens the loyalty sign-up that the profile's sign-up action opens.
     */
    @Test
    fun aBuyerWithoutACardIsOfferedTheLoyaltySignUp() {
        buyer = listOf("beto@example.com", "beto5678", "Beto Sanz Vela")
        openCardSheet(listOf("D2", "D3"), true).finish(PaymentSheetResult.Completed())
        val checkout = activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().single()
        server.settlePayment(step<PaymentMethodFragment>(checkout).presenter!!.stripePaymentId, true)
        await { completed() || ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS).let { false } }

        val main = billboard()
        await { main.supportFragmentManager.findFragmentByTag("post_purchase")?.isResumed == true }
        val popup = (main.supportFragmentManager.findFragmentByTag("post_purchase") as IePopupDialogFragment).dialog!!
        val content = popup.findViewById<RecyclerView>(R.id.recycler_content)!!.also(::lay)
        (0 until content.childCount).map { content.getChildAt(it) }.first { it is TextView && it.text.toString() == "Unirme" }.performClick()
        await { main.supportFragmentManager.fragments.any { it is LoopInscriptionOptionsFragment && it.view != null } }
        val signUp = main.supportFragmentManager.fragments.filterIsInstance<LoopInscriptionOptionsFragment>().single().binding!!
        // Over the billboard and its bottom bar, as the profile's sign-up shows.
        assertEquals(R.id.base_container_fullscreen, (signUp.root.parent as View).id)
        assertTrue(signUp.textInscriptionOptionsTitle.text.startsWith(main.getString(R.string.loop_procedure_sign_up_title)))
        assertFalse(popup.isShowing)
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
        awaitStep { it != CheckoutStep.SELECT_SEAT }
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
        awaitStep { it != CheckoutStep.SELECT_SEAT }
        val bar = step<CandyBarFragment>(checkout)
        // The Bebidas chip, tapped, is filled with its colour; its label stays readable on it.
        val chips = bar.binding!!.pageIndicator as RecyclerView
        val at = tapChip(bar, "c2")
        assertEquals(0xFF, Color.alpha((awaitRow(chips, at) as HyphenatedTextHolder).binding.nameText.currentTextColor))
        // Each chip's label reads on its own: the chips stand apart.
        assertTrue(awaitRow(chips, 1).itemView.left > awaitRow(chips, 0).itemView.right)
        tapAdd(bar, "i4")
        await { shown<CandyBarDetailFragment>() != null }
        step<CandyBarDetailFragment>(checkout).requireView().findViewById<CheckBox>(R.id.checkbox_candy_bar_detail_fav)!!.performClick()
        await { viewModel.seatIdsLive.value == listOf("i4") }
        assertEquals(listOf("i4"), viewModel.seatIdsLive.value)
    }

    /** Back steps through the checkout: back to the tickets step releases the held seats, back once more leaves. */
    @Test
    fun steppingBackReleasesTheSeatsAndLeaves() {
        val checkout = toSeats()
        for (seat in listOf("D7", "D8")) seatCell(checkout, seat).performClick()
        // A third seat, over the two tickets, is let go again and stays free to pick.
        seatCell(checkout, "D6").performClick()
        assertTrue(seatCell(checkout, "D6").isEnabled)
        checkout.binding!!.stepTitle.performClick()
        awaitStep { it != CheckoutStep.SELECT_SEAT }
        assertEquals(CheckoutStep.CANDY_BAR, viewModel.ticketSelectionLive.value)
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); idle() }
        assertEquals(CheckoutStep.SELECT_TICKET, viewModel.ticketSelectionLive.value)
        val left = activity
        left.onBackPressedDispatcher.onBackPressed()
        assertTrue(left.isFinishing)
        // The seats are free again for the next buyer.
        assertTrue(seatCell(toSeats(), "D7").isEnabled)
    }

    /**
     * A member's points make the checkout suggest how to pay; a suggestion paid with points asks for the NIP: a wrong
     * one is refused, the member's goes on to the payment, which ends on the ticket paid with points, taken off her card.
     */
    @Test
    fun aMembersPointsAreSuggestedThenTheNipIsAsked() {
        val checkout = toSeats(signIn = true)
        for (seat in listOf("A4", "A5")) seatCell(checkout, seat).performClick()
        checkout.binding!!.stepTitle.performClick()
        awaitStep { it != CheckoutStep.SELECT_SEAT }
        checkout.binding!!.stepTitle.performClick()
        awaitStep { it != CheckoutStep.CANDY_BAR }
        suggest(checkout, true)
        val asked = activity.supportFragmentManager.fragments.filterIsInstance<InputFragment>().single()
        assertEquals("NIP", asked.requireArguments().getString("com.cytatro.cytatro.INPUT_TYPE"))
        confirmInput("NIP", "1111") { it.binding!!.inputExtra as EditText }
        await { ShadowToast.getTextOfLatestToast() == "NIP inválido" }
        assertEquals(CheckoutStep.SELECT_PAYMENT_SUGGESTION, viewModel.ticketSelectionLive.value)
        checkout.binding!!.stepTitle.performClick()
        confirmInput("NIP", "2580") { it.binding!!.inputExtra as EditText }
        // Paid with points, the payment step lists no method: the buyer accepts the terms and pays.
        await { shown<PaymentMethodFragment>() != null }
        step<PaymentMethodFragment>(checkout).requireView().findViewById<CheckBox>(R.id.checkbox_terms_and_conditions)!!.isChecked = true
        payAgain(checkout)
        assertTrue(completed())
        val ticket = viewModel.transactionLive.value!!
        assertEquals(listOf("A4", "A5"), ticket.seats)
        // The ticket charges what the suggestion asked: the passes, no money (their booking fees are paid apart).
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<TicketCompleteFragment>().single().binding!!
        assertEquals("2 Pases corporativos", screen.movieTheater.text.toString().trim())
        // Closed, the ticket goes on to the billboard, whose special guest tab shows her card without the 2 passes.
        screen.closeButton.performClick()
        val billboard = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, billboard.component!!.className)
        val card = openMemberCard(Robolectric.buildActivity(MainActivity::class.java, billboard).setup().get())
        await { pointsAndPasses(card) == "300" to "0" }
        assertEquals("300" to "0", pointsAndPasses(card))
    }

    /** At Cine Sur Galerias the card is paid on the web gateway's page; back in the app, the ticket. */
    @Test
    fun aWebGatewayPaymentReturnsToItsTicket() {
        val checkout = toPayment(listOf("C3", "C4"), cinema = "201")
        choose(checkout, CheckoutPaymentMethod.CREDITCARD)
        payOnPage { completed() }
        assertTrue(completed())
        assertEquals(listOf("C3", "C4"), viewModel.transactionLive.value!!.seats)
    }

    /**
     * PayPal for a member: the app asks for a billing agreement, whose approval page waits until the buyer
     * approves (the test's call); with a PayPal account kept on the device (the test's call on the PayPal
     * stand-in), the return selects PayPal, and paying ends on the ticket, listed in the buyer's tickets.
     */
    @Test
    fun aPaypalPaymentEndsOnItsTicket() {
        val checkout = toPayment(listOf("E7", "E8"), signIn = true)
        ServiceFactory.instance().account = ServiceFactory.PaypalAccount("ana-paypal")
        try {
            choose(checkout, CheckoutPaymentMethod.PAYPAL)
            payOnPage { viewModel.discountLive.value == CheckoutPaymentMethod.PAYPAL }
        } finally {
            ServiceFactory.instance().account = null
        }
        assertEquals(CheckoutPaymentMethod.PAYPAL, viewModel.discountLive.value)
        val notice = ShadowDialog.getLatestDialog()
        checkout.binding!!.stepTitle.performClick()
        await { answered(notice) }
        assertTrue(completed())
        val ticket = viewModel.transactionLive.value!!
        assertEquals(listOf("E7", "E8"), ticket.seats)
        assertTrue(ticket.reservationCode in history())
    }

    /**
     * A member pays with a movie card, typed with its NIP on the card's input: the card pays from its balance;
     * a card whose balance is short is refused, and the purchase stays open.
     */
    @Test
    fun aMovieCardPaysFromItsBalanceAndAShortOneIsRefused() {
        val checkout = toPayment(listOf("C8", "C9"), signIn = true)
        val pay = { card: String, nip: String -> payByMovieCard(checkout, card, nip) }
        pay("6000200030004000", "123")
        assertEquals("Saldo insuficiente en la tarjeta", dialogText())
        assertFalse(completed())
        ShadowDialog.getLatestDialog().dismiss()
        pay("6000200030005000", "432")
        assertTrue(completed())
        assertEquals(listOf("C8", "C9"), viewModel.transactionLive.value!!.seats)
    }

    /** Pays with the movie card [card] typed with its [nip] on the card's input, and waits for the server's answer. */
    private fun payByMovieCard(checkout: CheckoutFragment, card: String, nip: String) {
        val asked = checkout.childFragmentManager.fragments.count { it is InputFragment }
        choose(checkout, CheckoutPaymentMethod.MOVIECARD) { checkout.childFragmentManager.fragments.count { it is InputFragment && it.view != null } > asked }
        val input = checkout.childFragmentManager.fragments.filterIsInstance<InputFragment>().last()
        (input.binding!!.inputName as EditText).setText(card)
        // A NIP of 3 or 4 digits: ADD stays disabled with a shorter one.
        (input.binding!!.inputExtra as EditText).setText("12")
        assertFalse(input.binding!!.nextButton.isEnabled)
        (input.binding!!.inputExtra as EditText).setText(nip)
        input.binding!!.nextButton.performClick()
        idle(500)
        payAgain(checkout)
    }

    /** Taps pay (the step's button) and waits for the server's answer. */
    private fun payAgain(checkout: CheckoutFragment) {
        val notice = ShadowDialog.getLatestDialog()
        checkout.binding!!.stepTitle.performClick()
        await { answered(notice) }
    }

    /** Types [text] on the checkout's input of [type] (the one over the screen) and confirms it; returns the input. */
    private fun confirmInput(type: String, text: String, field: (InputFragment) -> EditText): InputFragment {
        await { activity.supportFragmentManager.fragments.lastOrNull { it is InputFragment }?.view != null }
        val input = activity.supportFragmentManager.fragments.filterIsInstance<InputFragment>().last()
        assertEquals(type, input.requireArguments().getString("com.cytatro.cytatro.INPUT_TYPE"))
        field(input).setText(text)
        input.binding!!.nextButton.performClick()
        idle(500)
        return input
    }

    /**
     * A buyer whose purchases need the authorisation PIN (Beto) pays with a movie card: the purchase is refused and
     * the PIN is asked; a wrong PIN is refused and asked again, the right one ends on the ticket.
     */
    @Test
    fun aPurchaseThatNeedsThePinAsksForItAndRefusesAWrongOne() {
        buyer = listOf("beto@example.com", "beto5678", "Beto Sanz Vela")
        val checkout = toPayment(listOf("B7", "B8"), signIn = true)
        payByMovieCard(checkout, "6000200030006000", "246")
        assertEquals("Escribe el PIN de autorización de tus compras", dialogText())
        ShadowDialog.getLatestDialog().dismiss()
        confirmInput("AUTH_PIN", "111111") { it.binding!!.inputName as EditText }
        payAgain(checkout)
        assertEquals("El PIN de autorización no es correcto", dialogText())
        assertFalse(completed())
        ShadowDialog.getLatestDialog().dismiss()
        confirmInput("AUTH_PIN", "246810") { it.binding!!.inputName as EditText }
        payAgain(checkout)
        assertTrue(completed())
        assertEquals(listOf("B7", "B8"), viewModel.transactionLive.value!!.seats)
    }

    /**
     * A coupon code typed on the tickets step reaches the server: an unknown one is refused, a good one adds its tickets,
     * whose rows and the regular ones are adjusted each on its own; an adult and a child go on together to the seats.
     */
    @Test
    fun aCouponAddsItsTicketsAndAnUnknownOneIsRefused() {
        val checkout = toTickets()
        // The guest's footer card says what its lines open: the code entry, the special guest link.
        val footer = step<SelectTicketsFragment>(checkout).binding!!
        assertTrue(listOf(footer.footerIeText, footer.unlinkIeText).all { it.isShown && it.text.isNotBlank() })
        fun enter(code: String, answered: (Dialog?) -> Boolean) {
            val notice = ShadowDialog.getLatestDialog()
            val asked = activity.supportFragmentManager.fragments.count { it is InputFragment }
            step<SelectTicketsFragment>(checkout).binding!!.footerIeText.performClick()
            await { activity.supportFragmentManager.fragments.count { it is InputFragment && it.view != null } > asked }
            val input = activity.supportFragmentManager.fragments.filterIsInstance<InputFragment>().last()
            (input.binding!!.inputName as EditText).setText(code)
            input.binding!!.nextButton.performClick()
            await { answered(notice) }
        }
        enter("NOHAYNO") { dialogOver(it) }
        assertEquals("El cupón no es válido", dialogText())
        // The refusal ends the loading shown while the code was checked, and its hold on back.
        assertFalse(activity.loadingController.isEnabled)
        enter("FAMILIA") { _ -> viewModel.cartItemsLive.value!!.any { it.coupon == "FAMILIA" } }
        assertEquals(listOf("FAMILIA-ADULT", "FAMILIA-CHILD"), viewModel.cartItemsLive.value!!.filter { it.coupon == "FAMILIA" }.map { it.id })
        // Every code of the data fits the input's length, so that its ADD sends it: the half-price one too.
        enter("MITAD50") { _ -> viewModel.cartItemsLive.value!!.any { it.coupon == "MITAD50" } }
        val list = step<SelectTicketsFragment>(checkout).binding!!.recyclerGeneral as RecyclerView
        fun at(id: String) = awaitRow(list, (list.adapter as TicketAdapter).tickets.indexOfFirst { it.id == id }).itemView
        fun tap(id: String, button: Int) = at(id).findViewById<View>(button)!!.performClick().also { idle(300) }
        for (id in listOf("FAMILIA-ADULT", "ADULT", "ADULT", "CHILD")) tap(id, R.id.button_checkout_select_ticket_add)
        tap("ADULT", R.id.button_checkout_select_ticket_remove)
        assertEquals(listOf("1", "1", "1"), listOf("FAMILIA-ADULT", "ADULT", "CHILD").map {
            at(it).findViewById<TextView>(R.id.text_item_checkout_ticket_qty)!!.text.toString() })
        checkout.binding!!.stepTitle.performClick()
        await { viewModel.ticketSelectionLive.value == CheckoutStep.SELECT_SEAT }
    }

    /**
     * At Cine Norte Centro the card is paid on the gateway's page (the smart URL) inside the checkout; its return
     * to the app ends a refused payment on its reason, the page closed, and the card tapped again, paid, on its ticket.
     */
    @Test
    fun aSmartUrlPaymentReturnsFromItsPageToTheTicket() {
        val checkout = toPayment(listOf("A1", "A2"), cinema = "102")
        fun pay(paid: Boolean) {
            val notice = ShadowDialog.getLatestDialog()
            repeat(100) { if (checkout.childFragmentManager.fragments.none { it is PaymentCompleteFragment }) idle(50) }
            val web = step<PaymentCompleteFragment>(checkout).requireView().findViewById<WebView>(R.id.web_payment_complete)!!
            repeat(100) { if (shadowOf(web).lastLoadedUrl == null) idle(50) }
            val page = shadowOf(web).lastLoadedUrl
            server.settlePayment(Uri.parse(page).lastPathSegment, paid)
            val back = Uri.parse(redirectOf(page))
            // Robolectric's WebView loads nothing: this stands for the platform's engine, which hands the page's
            // redirect to the WebView's client as a navigation.
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
                override fun getUrl() = back
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })
            returnToCheckout(shadowOf(activity).nextStartedActivity) { answered(notice) }
        }
        choose(checkout, CheckoutPaymentMethod.CREDITCARD) { shown<PaymentCompleteFragment>() != null }
        pay(false)
        assertEquals("El pago fue rechazado", dialogText())
        assertFalse(completed())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        choose(checkout, CheckoutPaymentMethod.CREDITCARD) { shown<PaymentCompleteFragment>() != null }
        pay(true)
        assertTrue(completed())
        assertEquals(listOf("A1", "A2"), viewModel.transactionLive.value!!.seats)
    }
}
