/*
 * Walks the loyalty flows of the main screen's profile tab against the shared test API: a new
 * account joining through the options and sign-up form, and a member renewing, buying a pass
 * package and moving to another level. openForm and memberAction bring the app to each test's
 * starting point. laidOut and rowTitled find rows that exist only once a RecyclerView is laid out.
 * Each payment is started, completed on PaymentSheet.current, then settled on the server, and the
 * tests check that the success screen and the account change wait for that settlement.
 */
package app.loop

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R
import profile.ProfileDataFragment
import androidx.lifecycle.ViewModelProvider
import app.cinema.model.DaySelection
import app.cinema2.LoopRegistrationPresenter
import app.screens.LoginFragment
import app.screens.ProfileFragment
import app.session.SessionStore
import app.viewmodel2.FormViewModel
import app.user.PreferencesStore
import cinemaapi.CinemaApiServer
import cinemaapi.await
import cinemaapi.awaitRow
import cinemaapi.awaitSignedIn
import cinemaapi.openMemberCard
import cinemaapi.pointsAndPasses
import cinemaapi.awaitRequestsDone
import cinemaapi.useSharedCinemaApi
import com.cytatro.cytatro.views.activities.MainActivity
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.teldarex.trinum.trinumdal.input.PostRegisterInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Joining the loyalty program from the profile: options, the sign-up form, its card payment and status check. */
@RunWith(RobolectricTestRunner::class)
class LoopRegistrationFragmentTest {

    @Before
    fun initDal() {
        useSharedCinemaApi()
        // The main screen opens with a cinema chosen (SplashActivity sends a fresh install to the cinema selector).
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
        // PaymentSheet.current is static, so a sheet left from an earlier test would otherwise
        // satisfy the checks for a new one.
        PaymentSheet.current = null
    }

    /** A new account without loyalty signs in, picks a cinema and the paid option, and fills the form but the phone. */
    private fun openForm(email: String): Pair<MainActivity, LoopRegistrationFragment> {
        var user: UserModel? = null
        // Registers and signs in a new account through UserManager, and the callback sets the user
        // that the test polls for.
        UserManager.instance.postRegister(PostRegisterInputModel("Sofia", "Lara", "Mena", email, "pase5678", null,
                birthDate = "1995-05-06", phone = "5511113333", gender = "F", token = null, signUpOption = null,
                loyaltyCardNumber = null, termsCheck = true), object : UserManager.UserManagerInterface {
            override fun onPostRegister(meResponse: UserModel?) { user = meResponse }
            override fun initService() {}
            override fun finishService() {}
        })
        await { user != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.action_user_profile)!!.performClick()
        // Waits until the FormViewModel scoped to the activity holds the account.
        await { ViewModelProvider(main)[FormViewModel::class.java].account.value != null }
        // The profile shows the stored account at once; its refresh (GET me) lands later.
        awaitRequestsDone()
        // The profile's loyalty actions: the sign-up row opens the options.
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
        val data = profile.childFragmentManager.fragments.filterIsInstance<ProfileDataFragment>().first()
        val actions = data.binding!!.blockSix as RecyclerView
        // The sign-up row appears only once the list is filled and laid out, so each poll lays it
        // out again.
        await { rowTitled(laidOut(actions), "Únete al programa de lealtad") != null }
        rowTitled(actions, "Únete al programa de lealtad")!!.performClick()
        ShadowLooper.idleMainLooper()

        val options = main.supportFragmentManager.fragments.filterIsInstance<LoopInscriptionOptionsFragment>().first()
        // Polls until the presenter's payload is a non-empty list; a null payload or any other
        // value keeps it waiting.
        await { (options.presenter?.payload as List<*>?)?.isNotEmpty() == true }
        val cinemas = options.binding!!.tilAllCinemas
        // Opening the dropdown and completing with selection 0 picks its first cinema, as tapping
        // that entry would.
        cinemas.performClick()
        ShadowLooper.idleMainLooper()
        cinemas.listSelection = 0
        cinemas.performCompletion()
        val list = options.binding!!.recyclerLoopOptions
        // awaitRow waits for the first option's row, whose select button opens the form.
        awaitRow(list, 0).itemView.findViewById<View>(R.id.button_item_loop_info_level_option_select).performClick()
        ShadowLooper.idleMainLooper()

        val form = main.supportFragmentManager.fragments.filterIsInstance<LoopRegistrationFragment>().first()
        await { (form.presenter as LoopRegistrationPresenter).payload.let { it is List<*> && it.isNotEmpty() } }
        form.binding!!.run {
            firstNameInput.setText("Sofia")
            lastNameInput.setText("Lara")
            motherLastNameInput.setText("Mena")
        }
        // This click opens the picker dialog that sets the birth date.
        form.binding!!.birthdateInput.performClick()
        // DatePickerDialog months start at 0, so 4 is May, which matches the registered
        // 1995-05-06.
        pickDate(1995, 4, 6)
        form.getGenreCheckBox(DaySelection.FEMALE)!!.isChecked = true
        // The phone field is left empty so each test can decide it.
        return main to form
    }

    private fun laidOut(list: RecyclerView) = list.apply {
        // Exact 1080 by 3000 specs make the list lay out and create rows, and the tall box holds
        // more rows than a phone-height one.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 3000)
    }

    /**
     * Only attached children are checked, so a row that is not laid out yields null.
     */
    private fun rowTitled(list: RecyclerView, title: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.text_ie_action_button_title)?.text?.toString() == title }

    @Test
    fun theLoyaltyAccountComesOnlyOnceTheCardPaymentIsSettled() {
        val (main, form) = openForm("sofia@example.com")
        form.binding!!.phoneInput.setText("5511113333")
        // With every field valid, the send button starts a card payment, and the test waits for
        // its sheet.
        form.binding!!.sendButton.performClick()
        await { PaymentSheet.current != null }
        val sheet = PaymentSheet.current!!
        assertEquals(15000L, sheet.configuration.amount)

        sheet.finish(PaymentSheetResult.Completed())
        ShadowLooper.idleMainLooper()
        // The sheet reports success, but the success screen and the loyalty number both wait for
        // the server to settle the payment.
        assertTrue(main.supportFragmentManager.fragments.none { it is LoopCardSuccessFragment })
        assertNull(UserManager.instance.user?.ieNumber)

        // Settles the payment for the Stripe session the presenter started, on the shared server.
        CinemaApiServer.shared().settlePayment((form.presenter as LoopRegistrationPresenter).stripeSessionId, true)
        val end = System.currentTimeMillis() + 15000
        // Polls for up to 15 seconds. Each round advances the main looper by a second and sleeps
        // 10 ms so background replies get posted and run.
        while (main.supportFragmentManager.fragments.none { it is LoopCardSuccessFragment } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(10)
        }
        assertTrue(main.supportFragmentManager.fragments.any { it is LoopCardSuccessFragment })
        assertNotNull(UserManager.instance.user?.ieNumber)
    }

    @Test
    fun anEmptyPhoneShowsItsErrorAndStartsNoPayment() {
        val (_, form) = openForm("marta@example.com")
        form.binding!!.sendButton.performClick()
        ShadowLooper.idleMainLooper()
        // Only the phone error shows, since openForm filled every other field.
        assertEquals(View.VISIBLE, form.binding!!.phoneErrorText.visibility)
        assertEquals(View.GONE, form.binding!!.firstNameErrorText.visibility)
        assertNull(PaymentSheet.current)
    }

    /**
     * A member signs in on the login form that the profile tab opens when signed out; the profile's data
     * page then lists the member's loyalty actions, and the one titled so is tapped.
     */
    private fun memberAction(email: String, password: String, title: (MainActivity) -> String): MainActivity {
        // Clears the signed-in user and the stored session so the profile tab opens the login
        // form.
        UserManager.instance.clearUserData()
        SessionStore.saveAccount(null, null)
        // A set-up install: the member's profile tutorial was seen.
        PreferencesStore.preferences!!.edit().putBoolean("v5.0-ProfileIELoggedTutorial", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.action_user_profile)!!.performClick()
        ShadowLooper.idleMainLooper()
        val login = main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().first()
        login.binding!!.emailInput.setText(email)
        login.binding!!.passwordInput.setText(password)
        login.binding!!.loginButton.performClick()
        // Signed in, the app shows the profile tab afresh: the profile is the one shown after that.
        awaitSignedIn(main)
        // single fails if an earlier profile fragment is still in the manager.
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        await { profile.childFragmentManager.fragments.any { it is ProfileDataFragment } }
        val actions = profile.childFragmentManager.fragments.filterIsInstance<ProfileDataFragment>().first().binding!!.blockSix as RecyclerView
        // title receives the activity so a row title can come from string resources, as the
        // package test does.
        await { rowTitled(laidOut(actions), title(main)) != null }
        rowTitled(actions, title(main))!!.performClick()
        ShadowLooper.idleMainLooper()
        return main
    }

    @Test
    fun aMembersRenewalListsItsOptions() {
        val main = memberAction("ana@example.com", "cine1234") { "Renueva tu membresía" }
        await { main.supportFragmentManager.fragments.any { it is LoopInscriptionOptionsFragment } }
        val options = main.supportFragmentManager.fragments.filterIsInstance<LoopInscriptionOptionsFragment>().first()
        val list = options.binding!!.recyclerLoopOptions
        await { laidOut(list).childCount == 2 }
        // Titles are read from the first two laid-out rows, in screen order.
        assertEquals(listOf("Renovación Oro", "Renovación básica"), (0 until 2).map {
            list.getChildAt(it).findViewById<TextView>(R.id.text_item_loop_level_info_title)!!.text.toString() })
        // The form comes filled in with the member's gender ticked and the birth date as the form writes it.
        list.getChildAt(0).findViewById<View>(R.id.button_item_loop_info_level_option_select).performClick()
        ShadowLooper.idleMainLooper()
        val form = main.supportFragmentManager.fragments.filterIsInstance<LoopRegistrationFragment>().first()
        assertTrue(form.getGenreCheckBox(DaySelection.FEMALE)!!.isChecked)
        assertEquals("07/03/1990", form.binding!!.birthdateInput.text.toString())
    }

    @Test
    fun aPackageIsBoughtOnlyOnceTheCardPaymentIsSettled() {
        // Carla, a member without passes: the card she holds carries no passes entry.
        val main = memberAction("carla@example.com", "cine5678") { it.getString(R.string.ie_action_packages_title) }
        await { main.supportFragmentManager.fragments.any { it is LoopPackagesFragment } }
        val packages = main.supportFragmentManager.fragments.filterIsInstance<LoopPackagesFragment>().first()
        // The cinema dropdown is reached through buttonMovieTrailer, cast to AutoCompleteTextView.
        val cinemas = packages.binding!!.buttonMovieTrailer as AutoCompleteTextView
        // Waits until the dropdown's adapter holds at least one cinema, and a missing adapter
        // counts as zero.
        await { (cinemas.adapter?.count ?: 0) > 0 }
        cinemas.performClick()
        ShadowLooper.idleMainLooper()
        cinemas.listSelection = 0
        cinemas.performCompletion()
        val list = packages.binding!!.imageviewMoviePoster as RecyclerView
        await { laidOut(list).childCount > 0 }
        // The user looks at the list a while: the rows stay.
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        assertEquals(View.VISIBLE, list.visibility)
        assertTrue(laidOut(list).childCount > 0)
        list.getChildAt(0).findViewById<View>(R.id.button_buy_loop_package)!!.performClick()
        await { PaymentSheet.current != null }
        val sheet = PaymentSheet.current!!
        assertEquals(40000L, sheet.configuration.amount)
        sheet.finish(PaymentSheetResult.Completed())
        ShadowLooper.idleMainLooper()
        assertTrue(main.supportFragmentManager.fragments.none { it is LoopPackageSuccessFragment })

        // Settles by the presenter's transactionId, whereas sign-up and migration use a Stripe
        // session ID.
        CinemaApiServer.shared().settlePayment(packages.presenter!!.transactionId, true)
        val end = System.currentTimeMillis() + 15000
        while (main.supportFragmentManager.fragments.none { it is LoopPackageSuccessFragment } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(10)
        }
        assertTrue(main.supportFragmentManager.fragments.any { it is LoopPackageSuccessFragment })
        // The member's card, from the special guest tab, shows the package's five passes.
        val card = openMemberCard(main)
        // Polls until the card's passes value reads 5.
        await { pointsAndPasses(card).second == "5" }
        assertEquals("5", pointsAndPasses(card).second)
    }

    @Test
    fun aMigrationMovesTheMemberToTheChosenLevelOnlyOnceItsPaymentIsSettled() {
        val main = memberAction("carla@example.com", "cine5678") { "Cambia de membresía" }
        await { main.supportFragmentManager.fragments.any { it is LoopInscriptionOptionsFragment } }
        val options = main.supportFragmentManager.fragments.filterIsInstance<LoopInscriptionOptionsFragment>().first()
        val list = options.binding!!.recyclerLoopOptions
        await { laidOut(list).childCount == 2 }
        // The first of the two migration options is Premium, and it is the one chosen.
        assertEquals("Membresía Premium", list.getChildAt(0).findViewById<TextView>(R.id.text_item_loop_level_info_title)!!.text.toString())
        list.getChildAt(0).findViewById<View>(R.id.button_item_loop_info_level_option_select).performClick()
        ShadowLooper.idleMainLooper()

        val form = main.supportFragmentManager.fragments.filterIsInstance<LoopRegistrationFragment>().first()
        await { (form.presenter as LoopRegistrationPresenter).payload.let { it is List<*> && it.isNotEmpty() } }
        // Unlike the new account's form, the member's form comes filled in, so it is sent without
        // typing.
        assertEquals("02/11/1992", form.binding!!.birthdateInput.text.toString())
        form.binding!!.sendButton.performClick()
        await { PaymentSheet.current != null }
        val sheet = PaymentSheet.current!!
        assertEquals(25000L, sheet.configuration.amount)
        sheet.finish(PaymentSheetResult.Completed())
        ShadowLooper.idleMainLooper()
        assertTrue(main.supportFragmentManager.fragments.none { it is LoopCardSuccessFragment })
        // Until settlement, the server keeps the member at the old level.
        assertEquals("gold", CinemaApiServer.shared().loyaltyLevel("carla@example.com"))

        CinemaApiServer.shared().settlePayment((form.presenter as LoopRegistrationPresenter).stripeSessionId, true)
        val end = System.currentTimeMillis() + 15000
        while (main.supportFragmentManager.fragments.none { it is LoopCardSuccessFragment } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(10)
        }
        val success = main.supportFragmentManager.fragments.filterIsInstance<LoopCardSuccessFragment>().first()
        // This is the same success fragment that sign-up shows, here with the migration subtitle.
        assertEquals(main.getString(R.string.loop_migration_success_subtitle), (success.binding!!.textMovieInfo as TextView).text.toString())
        assertEquals("premium", CinemaApiServer.shared().loyaltyLevel("carla@example.com"))
    }
}

/** Sets the date on the date picker dialog that the app opened, then taps its OK. */
fun pickDate(year: Int, month: Int, day: Int) {
    (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).run {
        // updateDate fills the picker, and the positive button then hands the date to the dialog's
        // listener.
        updateDate(year, month, day)
        getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }
    // Runs the work that the click posted to the main looper.
    ShadowLooper.idleMainLooper()
}
