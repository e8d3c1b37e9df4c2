package profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import app.screens.ProfileFragment
import app.ui.views.NavigationTarget
import app.user.PreferencesStore
import cinemaapi.await
import cinemaapi.useSharedCinemaApi
import com.cytatro.cytatro.views.activities.MainActivity
import com.teldarex.trinum.trinumdal.input.EmailLoginInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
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
    }

    @Test
    fun theCamerasPictureBecomesTheAvatar() {
        var user: UserModel? = null
        UserManager.instance.login(EmailLoginInputModel("ana@example.com", "cine1234", null, null, null),
                object : UserManager.UserManagerInterface {
                    override fun onPostLogin(meResponse: UserModel?) { user = meResponse }
                    override fun initService() {}
                    override fun finishService() {}
                })
        await { user != null }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectSection(NavigationTarget.PROFILE)
        ShadowLooper.idleMainLooper()
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
        profile.binding!!.imageProfileUser.performClick()
        ShadowLooper.idleMainLooper()
        val avatar = main.supportFragmentManager.fragments.filterIsInstance<ProfileChangeAvatarFragment>().first()
        (avatar.binding!!.firstView as View).performClick()
        ShadowLooper.idleMainLooper()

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
