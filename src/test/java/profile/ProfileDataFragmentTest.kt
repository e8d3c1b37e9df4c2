/*
 * Drives the profile's data screen in MainActivity against the shared cinema API: editing the name
 * and the phone, deleting the account and opening a past order. register creates an account
 * through UserManager. openProfileData opens the profile tab and waits for both the FormViewModel
 * account and all pending requests before returning the ProfileFragment and its child
 * ProfileDataFragment. Edit screens open as InputFragment on the profile's parent fragment
 * manager, and each test watches UserManager.instance.user for the server's answer. The purchases
 * test instead signs Ana in through the login form and lays views out by hand so that RecyclerView
 * rows exist.
 */
package profile

import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.screens.InputFragment
import app.screens.ProfileFragment
import app.viewmodel2.FormViewModel
import app.user.PreferencesStore
import cinemaapi.CinemaApiServer
import cinemaapi.await
import cinemaapi.awaitRow
import cinemaapi.texts
import cinemaapi.awaitRequestsDone
import android.widget.TextView
import app.screens.PhoneValidationDialogFragment
import com.cytatro.R
import cinemaapi.useSharedCinemaApi
import com.cytatro.cytatro.views.activities.MainActivity
import com.teldarex.trinum.trinumdal.input.PostRegisterInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.teldarex.trinum.trinumdal.input.EmailLoginInputModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import androidx.recyclerview.widget.RecyclerView
import app.screens.LoginFragment
import app.screens.TicketCompleteFragment
import app.session.SessionStore
import app.cinema.model.AccountItem
import org.junit.Test
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import java.util.Locale
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Editing the name on the profile screen: the name field opens the input screen, whose confirm sends PUT me. */
@RunWith(RobolectricTestRunner::class)
class ProfileDataFragmentTest {

    @Before
    fun initDal() {
        useSharedCinemaApi()
        // The main screen opens with a cinema chosen (SplashActivity sends a fresh install to the cinema selector).
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
    }

    /** A new account made through the register call, signed in. */
    private fun register(first: String, email: String) {
        var user: UserModel? = null
        // Every account registers with phone 5500001111, which the phone test expects to see
        // before its change.
        UserManager.instance.postRegister(PostRegisterInputModel(first, "Paz", "Gil", email, "pase5678", null,
                birthDate = "1991-02-03", phone = "5500001111", gender = "F", token = null, signUpOption = null,
                loyaltyCardNumber = null, termsCheck = true), object : UserManager.UserManagerInterface {
            override fun onPostRegister(meResponse: UserModel?) { user = meResponse }
            override fun initService() {}
            override fun finishService() {}
        })
        await { user != null }
    }

    /** The profile section's data screen, once the account has loaded. */
    private fun openProfileData(): Pair<ProfileFragment, ProfileDataFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.action_user_profile)!!.performClick()
        // The profile tab is taken as loaded once FormViewModel holds an account.
        await { ViewModelProvider(main)[FormViewModel::class.java].account.value != null }
        // The screen shows the stored account at once; a user edits once its refresh (GET me) has landed, else
        // the refresh's older answer could land after the edit's.
        awaitRequestsDone()
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
        return profile to profile.childFragmentManager.fragments.filterIsInstance<ProfileDataFragment>().first()
    }

    @Test
    fun theNewNameIsSentAndKept() {
        register("Rosa", "rosa@example.com")
        val (profile, data) = openProfileData()
        // The title shows the account's email.
        assertEquals("rosa@example.com", data.binding!!.titleText.text.toString())
        // Clicking genreChip opens the name editor, an InputFragment that appears after one idle
        // pass.
        data.binding!!.genreChip.performClick()
        ShadowLooper.idleMainLooper()

        val input = profile.parentFragmentManager.fragments.filterIsInstance<InputFragment>().first()
        val binding = input.binding!!
        // On this editor inputExtra holds the first name, filled in from the account, and
        // stepIndicator holds the last name.
        assertEquals("Rosa", (binding.inputExtra as EditText).text.toString())
        (binding.inputExtra as EditText).setText("Rosalia")
        (binding.stepIndicator as EditText).setText("Paz")
        binding.nextButton.performClick()
        // The edit counts as done only once UserManager's user shows the new first name.
        await { UserManager.instance.user?.firstName == "Rosalia" }

        assertEquals("Rosalia", UserManager.instance.user?.firstName)
        // The email must come through the name change unchanged.
        assertEquals("rosa@example.com", UserManager.instance.user?.email)
    }

    @Test
    fun aNewPhoneIsSavedOnceTheSmsCodeIsTypedAndAWrongCodeIsRefused() {
        register("Lina", "lina.tel@example.com")
        val (profile, data) = openProfileData()
        // releaseDateChip opens the phone editor, filled in with the registered number.
        data.binding!!.releaseDateChip.performClick()
        ShadowLooper.idleMainLooper()
        val input = profile.parentFragmentManager.fragments.filterIsInstance<InputFragment>().first()
        val number = input.binding!!.inputName as EditText
        assertEquals("5500001111", number.text.toString())
        number.setText("5533334444")
        // The changed number must enable the next button, and pressing it asks the server for an
        // SMS code.
        assertTrue(input.binding!!.nextButton.isEnabled)
        input.binding!!.nextButton.performClick()

        // The stand-in "sends" an SMS code; the code dialog takes it, a wrong one first.
        for (code in listOf("000000", null)) {
            var sms: PhoneValidationDialogFragment? = null
            // Only a fragment whose dialog is showing is taken, so one whose dialog has closed is
            // passed over.
            await { sms = input.childFragmentManager.fragments.filterIsInstance<PhoneValidationDialogFragment>().firstOrNull { it.dialog?.isShowing == true }; sms != null }
            sms!!.dialog!!.findViewById<EditText>(R.id.input_validation_code).setText(code ?: CinemaApiServer.shared().phoneCode("lina.tel@example.com"))
            sms!!.dialog!!.findViewById<View>(R.id.button_continue).performClick()
            if (code != null) {
                await { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == "El código no es correcto" } }
                assertEquals("5500001111", UserManager.instance.user?.phone)
                input.binding!!.nextButton.performClick()
            }
        }
        await { UserManager.instance.user?.phone == "5533334444" }
        assertEquals("5533334444", UserManager.instance.user?.phone)
    }

    @Test
    fun aConfirmedDeletionRemovesTheAccount() {
        register("Berta", "berta.borra@example.com")
        val (_, data) = openProfileData()
        (data.binding!!.secondaryAction as View).performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deletion must clear UserManager's user.
        await { UserManager.instance.user == null }
        assertNull(UserManager.instance.user)

        var refused: TrinumError? = null
        // Signing in again with the deleted account's email and password must reach onError.
        UserManager.instance.login(EmailLoginInputModel("berta.borra@example.com", "pase5678", null, null, null),
                object : UserManager.UserManagerInterface {
                    override fun onError(error: TrinumError) { refused = error }
                    override fun initService() {}
                    override fun finishService() {}
                })
        await { refused != null }
        assertNotNull(refused)
    }

    /** Ana signs in on the profile's login form; the purchases tab lists her past order, whose ticket shows the tickets, its session's day and the total. */
    @Test
    fun thePurchasesTabOpensAPastOrdersTicket() {
        UserManager.instance.clearUserData()
        SessionStore.saveAccount(null, null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.action_user_profile)!!.performClick()
        ShadowLooper.idleMainLooper()
        val login = main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.binding!!.emailInput.setText("ana@example.com")
        login.binding!!.passwordInput.setText("cine1234")
        login.binding!!.loginButton.performClick()
        val form = ViewModelProvider(main)[FormViewModel::class.java]
        // This wait asks for the AccountItem to have tags, a stronger condition than the account
        // merely being set, as in openProfileData.
        await { (form.account.value as AccountItem?)?.tags?.isNotEmpty() == true }
        // The profile shown afresh after the sign-in loads the account and its orders again.
        awaitRequestsDone()
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
        // The sections list has no child views until it is measured and laid out. Its second
        // child's button opens the purchases tab.
        val tabs = laidOut(profile.binding!!.recyclerProfileSections) as RecyclerView
        tabs.getChildAt(1).findViewById<View>(R.id.button_item).performClick()
        ShadowLooper.idleMainLooper()
        // Laying out the whole window gives the purchase list its rows.
        laidOut(main.window.decorView)
        val purchases = profile.childFragmentManager.fragments.filterIsInstance<PurchaseHistoryFragment>().first()
        val rows = purchases.binding!!.itemList as RecyclerView
        // Her old order's row, by the day it shows (purchases made earlier in the run come before it).
        val day = LocalDate.now().minusDays(7).toString("yyyy-MM-dd")
        (0 until rows.adapter!!.itemCount).asSequence().map { rows.scrollToPosition(it); awaitRow(rows, it) }.first { day in texts(it.itemView) }.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val ticket = main.supportFragmentManager.fragments.filterIsInstance<TicketCompleteFragment>().first()
        await { ticket.binding!!.movieSeats.text.isNotEmpty() }
        // The ticket must show two adult tickets and the ESP label, and its total must contain
        // 190.
        assertEquals(listOf("Adulto x 2", "ESP"), listOf(ticket.binding!!.movieSeats.text.toString(), ticket.binding!!.movieFormatLabel.text.toString()))
        assertTrue(ticket.binding!!.totalMoneyLabel.text.toString(), ticket.binding!!.totalMoneyLabel.text.contains("190"))
        // Its Date row reads the day of the session, 7 days ago in the data, not "Hoy".
        val sessionDay = DateTimeFormat.forPattern("dd MMM").withLocale(Locale("es")).print(LocalDate.now().minusDays(7))
        assertTrue(ticket.binding!!.movieAuditorium.text.toString(), ticket.binding!!.movieAuditorium.text.endsWith(sessionDay))
    }

    /**
     * Measures the view at exactly 1080 by 1920 and lays it out from the origin, so RecyclerViews
     * inside it bind rows.
     */
    private fun laidOut(view: View): View = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }
}
