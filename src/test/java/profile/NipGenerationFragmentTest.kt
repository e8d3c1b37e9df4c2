/*
 * Drives the profile's NIP screen through MainActivity against the shared cinema API. sendNip
 * registers a fresh account through UserManager callbacks, links a loyalty card and, if asked,
 * sets a first NIP, waiting on a flag that each callback sets. It then opens the profile, presses
 * the data screen's primary button to reach NipGenerationFragment and submits the new NIP. The two
 * tests differ in what comes back: a success dialog for a first NIP, or a prompt for the current
 * NIP when one is already set.
 */
package profile

import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.screens.InputFragment
import app.screens.ProfileFragment
import app.user.PreferencesStore
import app.viewmodel2.FormViewModel
import cinemaapi.await
import cinemaapi.awaitRequestsDone
import cinemaapi.useSharedCinemaApi
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.teldarex.trinum.trinumdal.input.PostMeIECodeInput
import com.teldarex.trinum.trinumdal.input.PostMeIENipUpdateInput
import com.teldarex.trinum.trinumdal.input.PostRegisterInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Setting the loyalty card's NIP from the profile. */
@RunWith(RobolectricTestRunner::class)
class NipGenerationFragmentTest {

    @Before
    fun initDal() {
        useSharedCinemaApi()
        // Every test starts on cinema 101 in area 10, the zone whose billboard lists that cinema.
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
    }

    /** A new account with loyalty card [barcode] linked (and [nip] set, if given), on its NIP screen with [newNip] sent. */
    private fun sendNip(email: String, barcode: String, birthDate: String, nip: String?, newNip: String): MainActivity {
        var user: UserModel? = null
        var linked: Boolean? = null
        // nipSet starts true when no first NIP is asked for, so the wait on it below passes at
        // once.
        var nipSet = nip == null
        val callbacks = object : UserManager.UserManagerInterface {
            override fun onPostRegister(meResponse: UserModel?) { user = meResponse }
            override fun onPostMeIECode(meResponse: UserModel?, hasIeCode: Boolean?) { linked = hasIeCode }
            override fun onPostMeIENipUpdate() { nipSet = true }
            override fun initService() {}
            override fun finishService() {}
        }
        // The birth date given here is reused below when the loyalty card is linked.
        UserManager.instance.postRegister(PostRegisterInputModel("Rita", "Mora", "Cano", email, "pase5678", null,
                birthDate = birthDate, phone = "5500003333", gender = "F", token = null, signUpOption = null,
                loyaltyCardNumber = null, termsCheck = true), callbacks)
        await { user != null }
        UserManager.instance.postMeIECode(PostMeIECodeInput(barcode, birthDate, null), callbacks)
        // This wait ends on any hasIeCode answer, true or false.
        await { linked != null }
        if (nip != null) UserManager.instance.postMeIENipUpdate(PostMeIENipUpdateInput(nip, null), callbacks)
        await { nipSet }

        // setup() takes the activity through create, start and resume, so the profile action can
        // be clicked straight away.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.action_user_profile)!!.performClick()
        await { ViewModelProvider(main)[FormViewModel::class.java].account.value != null }
        // The profile shows the stored account at once; its refresh (GET me) lands later.
        awaitRequestsDone()
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
        val data = profile.childFragmentManager.fragments.filterIsInstance<ProfileDataFragment>().first()
        // The primary button opens NipGenerationFragment on the activity's fragment manager, which
        // is looked up after one idle pass.
        data.binding!!.primaryButton.performClick()
        ShadowLooper.idleMainLooper()
        val screen = main.supportFragmentManager.fragments.filterIsInstance<NipGenerationFragment>().first()
        (screen.binding!!.secondView as EditText).setText(newNip)
        screen.binding!!.firstView.performClick()
        return main
    }

    /** Whether a dialog showing [text] comes up (other screens' dialogs may come and go meanwhile). */
    private fun dialogShows(text: String): Boolean {
        // Only dialogs still showing count, matched on their android.R.id.message text. The value
        // returned comes from a fresh check after await returns.
        val shows = { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == text } }
        await(shows)
        return shows()
    }

    @Test
    fun aNewNipIsSentAndConfirmed() {
        val main = sendNip("rita.nip@example.com", "2000000009002", "1992-11-02", null, "4321")
        assertTrue(dialogShows(main.getString(R.string.nip_generation_success)))
        // Its OK closes the NIP screen, which gives the window back the keyboard mode the manifest left unset.
        ShadowDialog.getShownDialogs().single { it.isShowing }.findViewById<View>(android.R.id.button1)!!.performClick()
        await { main.supportFragmentManager.fragments.none { it is NipGenerationFragment } }
        // Closing the screen must leave softInputMode unspecified again.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED, main.window.attributes.softInputMode)
    }

    @Test
    fun changingTheNipAsksForTheCurrentOne() {
        val main = sendNip("leo.nip@example.com", "2000000009003", "1979-01-20", "1111", "2222")
        assertTrue(dialogShows("Escribe tu NIP actual"))
        // The wait lasts until an InputFragment has its binding, and last() picks the newest if
        // earlier ones remain.
        await { main.supportFragmentManager.fragments.any { it is InputFragment && it.binding != null } }
        val input = main.supportFragmentManager.fragments.filterIsInstance<InputFragment>().last()
        (input.binding!!.inputName as EditText).setText("1111")
        input.binding!!.nextButton.performClick()
        assertTrue(dialogShows(main.getString(R.string.nip_generation_success)))
    }
}
