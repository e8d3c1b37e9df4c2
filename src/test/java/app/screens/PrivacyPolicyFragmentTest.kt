/*
 * Opens the privacy notice from the sign-in form twice, closing it once with its own close button
 * and once with system back. After each close it checks that the notice fragment and its web view
 * are gone and that exactly one LoginFragment remains underneath.
 */
package app.screens

import android.view.View
import android.widget.TextView
import app.user.PreferencesStore
import cinemaapi.useSharedCinemaApi
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The privacy notice that the sign-in form opens, and its two ways out. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyFragmentTest {

    @Test
    fun theNoticeOpensFromTheSignInFormAndClosesByItsButtonOrBack() {
        useSharedCinemaApi()
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
        // The home tutorial is stored as already seen, so the activity opens without it.
        PreferencesStore.preferences!!.edit().putBoolean("v5.0-HomeTutorial", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Work posted while the activity was set up runs before the profile tab is tapped.
        ShadowLooper.idleMainLooper()
        // With no one signed in, the profile tab shows the sign-in form.
        main.findViewById<View>(R.id.action_user_profile)!!.performClick()
        ShadowLooper.idleMainLooper()
        val privacy = main.findViewById<View>(R.id.text_login_notice_of_privacy)!!
        // Each close action is a lambda run in turn, so both exits go through the same
        // open-and-check steps. The second pass also shows that the notice opens again after the
        // first close.
        for (close in listOf({ main.findViewById<View>(R.id.button_webview_with_toolbar_close)!!.performClick() },
                { main.onBackPressedDispatcher.onBackPressed() })) {
            privacy.performClick()
            ShadowLooper.idleMainLooper()
            // The toolbar title confirms that the notice is the screen being shown.
            assertEquals("Aviso de privacidad", main.findViewById<TextView>(R.id.text_webview_with_toolbar_title)!!.text.toString())
            close()
            ShadowLooper.idleMainLooper()
            assertTrue(main.supportFragmentManager.fragments.none { it is PrivacyPolicyFragment })
            // findViewById returns null once the web view is no longer in the hierarchy.
            assertNull(main.findViewById<View>(R.id.webview_with_toolbar))
            // The sign-in form is still there under it.
            assertEquals(1, main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().size)
        }
    }
}
