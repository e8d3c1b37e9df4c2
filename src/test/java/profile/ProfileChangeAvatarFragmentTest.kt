/*
 * Changes the avatar through the UI. The test clears any stored session, grants the camera
 * permission, signs Ana in on the login form, opens the avatar screen from the profile picture and
 * starts the camera. Robolectric fakes the camera's answer by returning an 8×8 red bitmap as the
 * data extra for the started activity's intent. The test then waits for UserManager's user to hold
 * an avatar URL and downloads it.
 */
package profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import app.screens.LoginFragment
import app.screens.ProfileFragment
import app.session.SessionStore
import app.user.PreferencesStore
import cinemaapi.await
import cinemaapi.awaitSignedIn
import cinemaapi.useSharedCinemaApi
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.teldarex.trinum.trinumdal.managers.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.URL

/** Changing the avatar from the profile: the camera's picture is uploaded and becomes the account's avatar. */
@RunWith(RobolectricTestRunner::class)
class ProfileChangeAvatarFragmentTest {

    @Before
    fun initDal() {
        useSharedCinemaApi()
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
    }

    @Test
    fun theCamerasPictureBecomesTheAvatar() {
        // Clearing both UserManager and SessionStore makes the profile tab open the login form,
        // which the single() below depends on.
        UserManager.instance.clearUserData()
        SessionStore.saveAccount(null, null)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Ana signs in on the login form that the profile tab opens while signed out.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.action_user_profile)!!.performClick()
        ShadowLooper.idleMainLooper()
        val login = main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.binding!!.emailInput.setText("ana@example.com")
        login.binding!!.passwordInput.setText("cine1234")
        login.binding!!.loginButton.performClick()
        awaitSignedIn(main)
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        profile.binding!!.imageProfileUser.performClick()
        ShadowLooper.idleMainLooper()
        val avatar = main.supportFragmentManager.fragments.filterIsInstance<ProfileChangeAvatarFragment>().first()
        (avatar.binding!!.firstView as View).performClick()
        ShadowLooper.idleMainLooper()

        // The next activity started for a result is the camera request. Answering with its own
        // intent sends the bitmap back to the screen that made the request.
        val camera = shadowOf(main).nextStartedActivityForResult
        val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
        await { UserManager.instance.user?.avatar?.contains("media/avatars/") == true }

        val url = UserManager.instance.user!!.avatar!!
        assertTrue(url, url.contains("media/avatars/1-"))
        // The stand-in serves the uploaded JPEG back under that address.
        val bytes = URL(url.replace("https://", "http://")).readBytes()
        assertEquals(0xFF.toByte(), bytes[0])
        assertEquals(0xD8.toByte(), bytes[1])
    }
}
