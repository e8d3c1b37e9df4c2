/*
 * Drives MainActivity under Robolectric through three flows: sign-in with email and password,
 * sign-in through the Facebook screen, and sign-out from the navigation drawer. After each flow it
 * checks SessionStore, UserManager and the stored token. Every test builds a fresh activity once
 * setup has chosen a cinema and area. openLogin returns the activity with its form already filled.
 * signInWithFacebook hands the Facebook activity's result back to the main activity by hand,
 * because Robolectric records a started activity but does not run it.
 */
package app.screens

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import app.session.SessionStore
import app.user.PreferencesStore
import cinemaapi.await
import cinemaapi.awaitSignedIn
import cinemaapi.openLoginForm
import cinemaapi.signIn
import cinemaapi.useSharedCinemaApi
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.cytatro.cytatro.views.activities.RegisterFacebookActivity
import login.LoginController
import org.robolectric.Shadows.shadowOf
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.managers.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Signing in on the main screen's login form and out from its drawer, against the cinema API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    @Before
    fun initDal() {
        // This runs before any activity is built, so the activity's requests use the shared API.
        useSharedCinemaApi()
        // The main screen opens with a cinema chosen (SplashActivity sends a fresh install to the cinema selector).
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
    }

    /** The profile tab's login form, filled in. */
    private fun openLogin(email: String, password: String): Pair<MainActivity, LoginFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val login = openLoginForm(main)
        login.binding!!.emailInput.setText(email)
        login.binding!!.passwordInput.setText(password)
        return main to login
    }

    @Test
    fun signingInKeepsTheSessionAndShowsTheProfile() {
        val (main, login) = openLogin("ana@example.com", "cine1234")
        // A well-formed email plus a password enables the button.
        assertTrue(login.binding!!.loginButton.isEnabled)
        login.binding!!.loginButton.performClick()
        // Sign-in finishes asynchronously, so the checks below run only after this wait.
        awaitSignedIn(main)
        assertEquals("Ana", SessionStore.account?.title)
        assertEquals("ana@example.com", UserManager.instance.user?.email)
        // After sign-in, the bottom navigation stays on the profile item.
        assertEquals(R.id.action_user_profile, main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId)
    }

    @Test
    fun anInvalidEmailDisablesTheButtonAndIsRefusedWithoutACall() {
        // "ana@example" has no dot after the @ part, and the form treats it as invalid, disabling
        // the button.
        val (_, login) = openLogin("ana@example", "cine1234")
        assertFalse(login.binding!!.loginButton.isEnabled)
        // performClick still runs the click handler on a disabled view, so the form's own check
        // shows its error dialog.
        login.binding!!.loginButton.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("El email ingresada es invalido", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // Neither an account nor a user is set, so no sign-in took place.
        assertNull(SessionStore.account)
        assertNull(UserManager.instance.user)
    }

    /** The login form's Facebook button, through the sign-in screen it starts, back to the form. */
    private fun signInWithFacebook(): MainActivity {
        // The email and password are left empty because the Facebook path does not read them.
        val (main, login) = openLogin("", "")
        login.binding!!.facebookButton.performClick()
        // This is the intent the button started for a result. The activity is built from it below.
        val started = shadowOf(main).nextStartedActivityForResult
        val facebook = Robolectric.buildActivity(RegisterFacebookActivity::class.java, started.intent).setup().get()
        // The Facebook activity's result code and data are delivered to main, as if the system had
        // returned them.
        shadowOf(main).receiveResult(started.intent, shadowOf(facebook).resultCode, shadowOf(facebook).resultIntent)
        return main
    }

    @Test
    fun facebookSignsInTheAccountItsTokenNamesAndRefusesAnAccountWithoutOne() {
        LoginController.signInAs("fb-7777")   // a Facebook account no cinema account names
        signInWithFacebook()
        // The refusal's own dialog (a dialog shown before it would not tell that the answer came).
        await { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == "No pudimos iniciar sesión con Facebook" } }
        // After the refusal, there is still no session.
        assertNull(SessionStore.account)

        LoginController.signInAs("fb-1002")
        awaitSignedIn(signInWithFacebook())
        assertEquals("beto@example.com", UserManager.instance.user?.email)
        // The Facebook account is cleared at the end so that later tests do not start with it set.
        LoginController.signInAs(null)
    }

    @Test
    fun theDrawersConfirmedLogoutEndsTheSession() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signIn(main)
        val row = main.findViewById<android.widget.TextView>(R.id.item_navigation_login)!!
        val wallet = main.findViewById<View>(R.id.item_navigation_wallet)!!
        // Comparing both values in one list gives a single failure message that shows the row text
        // and the wallet visibility together.
        assertEquals(listOf(main.getString(R.string.sign_out), View.VISIBLE), listOf(row.text.toString(), wallet.visibility))
        row.performClick()
        ShadowLooper.idleMainLooper()
        // The user is still set at this point, because the row click only opens the confirmation.
        assertNotNull(UserManager.instance.user)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(UserManager.instance.user)
        // Confirming also clears the stored user token, not just the in-memory user.
        assertNull(TrinumDal.getInstance().userPrefs.userToken)
        // The drawer's row offers the login again and the wallet is gone.
        assertEquals(listOf(main.getString(R.string.login), View.GONE), listOf(row.text.toString(), wallet.visibility))
    }
}
