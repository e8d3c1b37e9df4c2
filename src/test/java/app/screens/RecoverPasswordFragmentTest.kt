package app.screens

import android.app.Dialog
import android.view.View
import android.widget.TextView
import app.user.PreferencesStore
import cinemaapi.texts
import cinemaapi.useSharedCinemaApi
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Password recovery from the login form's "forgot password" link, against the cinema API stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecoverPasswordFragmentTest {

    @Before
    fun initDal() {
        useSharedCinemaApi()
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
    }

    /** Sends [email] from the recovery screen and waits for a dialog with a text that [shown] accepts. */
    private fun recover(email: String, shown: (String) -> Boolean): Boolean {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The profile tab's screen opens its login form while signed out.
        main.findViewById<View>(R.id.action_user_profile)!!.performClick()
        ShadowLooper.idleMainLooper()
        val login = main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.binding!!.forgetPasswordText.performClick()
        ShadowLooper.idleMainLooper()
        // The fragment is found by its simple class name, and the first match is used; requireView
        // throws if that fragment has no view yet.
        val recover = main.supportFragmentManager.fragments.first { it.javaClass.simpleName == "RecoverPasswordFragment" }.requireView()
        recover.findViewById<TextView>(R.id.edittext_recover_pass_email)!!.text = email
        recover.findViewById<View>(R.id.button_recover_password_confirmation)!!.performClick()
        // Re-run on every poll: a dialog counts only while it is showing, and its whole window is
        // flattened into texts so any TextView in it can match.
        val found = { ShadowDialog.getShownDialogs().any { d -> d.isShowing && texts((d as Dialog).window!!.decorView).any(shown) } }
        // Up to 15 s of main-looper turns with 10 ms sleeps; on timeout the last check is
        // returned, so the caller's assertTrue fails rather than this loop throwing.
        val end = System.currentTimeMillis() + 15000
        while (!found() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return found()
    }

    @Test
    fun aKnownEmailIsToldTheInstructionsAreOnTheirWay() {
        assertTrue(recover("ana@example.com") { it.startsWith("En unos instantes recibirás un email") })
    }

    @Test
    fun anUnknownEmailShowsTheServersRefusal() {
        assertTrue(recover("nadie@example.com") { it == "No hay una cuenta con ese correo" })
    }
}
