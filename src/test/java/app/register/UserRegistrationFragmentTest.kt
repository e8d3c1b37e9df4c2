package app.register

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.cinema.model.DaySelection
import app.loop.pickDate
import app.screens.InputFragment
import app.screens.LoginFragment
import app.session.SessionStore
import app.user.PreferencesStore
import cinemaapi.CinemaApiServer
import cinemaapi.await
import cinemaapi.openMemberCard
import cinemaapi.pointsAndPasses
import cinemaapi.texts
import cinemaapi.useSharedCinemaApi
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.teldarex.trinum.trinumdal.managers.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Signing up from the login screen: the email is verified (with the captcha token and the code e-mailed), then the form registers the account. */
@RunWith(RobolectricTestRunner::class)
class UserRegistrationFragmentTest {

    @Before
    fun initDal() {
        useSharedCinemaApi()
        // The main screen opens with a cinema chosen (SplashActivity sends a fresh install to the cinema selector).
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
    }

    /** The login screen's sign-up link, then the e-mail check with this address. */
    private fun verifyEmail(email: String): Pair<MainActivity, RegisterFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.action_user_profile)!!.performClick()
        ShadowLooper.idleMainLooper()
        main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().first().binding!!.footer1.performClick()
        ShadowLooper.idleMainLooper()
        val register = main.supportFragmentManager.fragments.filterIsInstance<RegisterFragment>().first()
        val verification = register.childFragmentManager.fragments.filterIsInstance<EmailVerificationFragment>().first()
        verification.requireView().findViewById<EditText>(R.id.input_mail_verification)!!.setText(email)
        ShadowLooper.idleMainLooper()
        verification.requireView().findViewById<TextView>(R.id.button_mail_verification_verify)!!.performClick()
        return main to register
    }

    @Test
    fun anEmailThatHasAnAccountIsRefusedBeforeAnyCode() {
        val (main, register) = verifyEmail("ana@example.com")
        await { ShadowDialog.getLatestDialog() != null }
        assertNull(CinemaApiServer.shared().emailCode("ana@example.com"))
        assertTrue(register.childFragmentManager.fragments.none { it is UserRegistrationFragment || it is InputFragment })
        assertTrue(main.supportFragmentManager.fragments.none { it is UserRegistrationFragment })
    }

    /** The e-mail checked with the code the stand-in e-mailed, typed on the app's PIN screen: the form opens. */
    private fun openForm(email: String): Triple<MainActivity, RegisterFragment, UserRegistrationFragment> {
        val (main, register) = verifyEmail(email)
        var pin: InputFragment? = null
        await { pin = register.childFragmentManager.fragments.filterIsInstance<InputFragment>().firstOrNull(); pin != null }
        // The code's notice, under the title its caller gives.
        val notice = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(notice.toString(), "Notice" in notice && "Te enviamos un código a $email" in notice)
        (pin!!.binding!!.inputName as EditText).setText(CinemaApiServer.shared().emailCode(email))
        ShadowLooper.idleMainLooper()
        pin!!.binding!!.nextButton.performClick()
        var form: UserRegistrationFragment? = null
        await { form = register.childFragmentManager.fragments.filterIsInstance<UserRegistrationFragment>().firstOrNull()
                ?: main.supportFragmentManager.fragments.filterIsInstance<UserRegistrationFragment>().firstOrNull(); form != null }
        return Triple(main, register, form!!)
    }

    /** The form's own fields filled in as the user would. */
    private fun fill(form: UserRegistrationFragment, first: String) {
        val view = form.requireView()
        view.findViewById<EditText>(R.id.input_register_user_first_name)!!.setText(first)
        view.findViewById<EditText>(R.id.input_register_user_f_last_name)!!.setText("Cruz")
        view.findViewById<EditText>(R.id.input_register_user_m_last_name)!!.setText("Rey")
        view.findViewById<EditText>(R.id.input_register_user_phone)!!.setText("5522223333")
        view.findViewById<View>(R.id.input_register_user_birthdate)!!.performClick()
        pickDate(1993, 6, 8)
        form.getGenderCheckBox(DaySelection.FEMALE).isChecked = true
        view.findViewById<EditText>(R.id.input_register_user_password_1)!!.setText("pase5678")
        view.findViewById<EditText>(R.id.input_register_user_password_2)!!.setText("pase5678")
    }

    /** Terms accepted, the form is sent: the account is signed in. */
    private fun send(form: UserRegistrationFragment) {
        form.requireView().findViewById<android.widget.CompoundButton>(R.id.checkbox_register_user_terms)!!.isChecked = true
        form.requireView().findViewById<TextView>(R.id.button_register_user_confirmation)!!.performClick()
        await { SessionStore.account != null }
    }

    @Test
    fun aVerifiedEmailWithTheFormFilledInMakesTheAccountAndSignsIn() {
        val (main, register, form) = openForm("nora@example.com")
        val view = form.requireView()
        // A screen of its own: opaque, its fields one under another.
        view.measure(exactly(1080), exactly(1920)); view.layout(0, 0, 1080, 1920)
        val top = { id: Int -> IntArray(2).also { view.findViewById<View>(id)!!.getLocationInWindow(it) }[1] }
        assertTrue(view.background != null && top(R.id.input_register_user_email) < top(R.id.input_register_user_first_name))
        assertEquals("nora@example.com", view.findViewById<TextView>(R.id.input_register_user_email)!!.text.toString())
        fill(form, "Nora")
        // "I have a loyalty card": its input screen takes the number.
        view.findViewById<android.widget.RadioButton>(R.id.radio_button_loop_card)!!.performClick()
        view.findViewById<View>(R.id.input_register_loop_card)!!.performClick()
        ShadowLooper.idleMainLooper()
        // System back leaves that input only: the form shows again, on the registration screen.
        main.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(main.isFinishing)
        assertEquals(form, register.childFragmentManager.fragments.last())
        view.findViewById<View>(R.id.input_register_loop_card)!!.performClick()
        ShadowLooper.idleMainLooper()
        val card = register.childFragmentManager.fragments.filterIsInstance<InputFragment>().last()
        (card.binding!!.inputName as EditText).setText("1000200030009004")
        card.binding!!.nextButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("1000200030009004", view.findViewById<TextView>(R.id.input_register_loop_card)!!.text.toString())
        send(form)

        assertEquals("nora@example.com", UserManager.instance.user?.email)
        assertEquals("Nora", SessionStore.account?.title)
        // The card the data holds is the new account's.
        assertEquals("1000200030009004", UserManager.instance.user?.ieNumber)
        // The member's card, from the special guest tab, shows the card's points and passes.
        val member = openMemberCard(main)
        await { pointsAndPasses(member) == "90" to "2" }
        assertEquals("90" to "2", pointsAndPasses(member))
    }

    /** "Choose a benefit": the picker lists the chosen cinema's options, and the one picked is the form's. */
    @Test
    fun aBenefitPickedFromTheCinemasOptionsReachesTheForm() {
        val (_, register, form) = openForm("olga@example.com")
        val view = form.requireView()
        view.findViewById<android.widget.RadioButton>(R.id.radio_button_select_benefit)!!.performClick()
        view.findViewById<View>(R.id.input_register_user_benefit)!!.performClick()
        ShadowLooper.idleMainLooper()
        val picker = register.childFragmentManager.fragments.filterIsInstance<LoopRegisterOptionsFragment>().first()
        val cinemas = picker.requireView().findViewById<AutoCompleteTextView>(R.id.til_all_cinemas)!!
        await { (cinemas.adapter?.count ?: 0) > 0 }
        cinemas.performClick()
        ShadowLooper.idleMainLooper()
        cinemas.listSelection = 0
        cinemas.performCompletion()
        val list = picker.requireView().findViewById<RecyclerView>(R.id.recycler_loop_options)!!
        await { list.measure(exactly(1080), exactly(3000)); list.layout(0, 0, 1080, 3000); list.childCount == 2 }
        list.getChildAt(1).findViewById<View>(R.id.button_item_loop_info_level_option_select)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Membresía básica", view.findViewById<TextView>(R.id.input_register_user_benefit)!!.text.toString())
        // The free option registers at once: the new account is a member.
        fill(form, "Olga")
        send(form)
        assertTrue(UserManager.instance.user?.ieNumber?.isNotBlank() == true)
    }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)
}
