package com.cytatro.cytatro.views.activities

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import app.screens.AugmentedRealityCameraFragment
import app.screens.HomeNavigationFragment
import app.user.SnapLifecycleObserver
import cinemaapi.CinemaApiServer
import com.cytatro.R
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AugmentedRealityActivityTest {

    @Test
    fun pickingAListedLensOpensTheCameraOnIt() {
        // The snap settings (token and configured lenses) come from the cinema API, as at the app's start.
        CinemaApiServer.shared()
        val app = RuntimeEnvironment.getApplication()
        TrinumDal.init(app, TrinumDal.TrinumConfig(
                apiSchema = app.getString(R.string.api_schema),
                apiHost = System.getProperty("cinema.api.host") ?: app.getString(R.string.api_host),
                apiPath = app.getString(R.string.api_path),
                apiVersion = app.getString(R.string.api_version),
                apiConsumerKey = app.getString(R.string.api_consumer_key)))
        SettingsManager.settings = null
        SettingsManager.getSettings(null)
        val end = System.currentTimeMillis() + 15000
        while (!SnapLifecycleObserver.isSnapActive() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(10)
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        // The drawer's camera item opens the AR screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val drawer = main.supportFragmentManager.fragments.filterIsInstance<HomeNavigationFragment>().single()
        drawer.binding!!.itemSnapCamera.performClick()
        val opened = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(AugmentedRealityActivity::class.java, opened).setup().get()

        // The lens groups arrive through the SDK session's subscriber, from the lens service stand-in.
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val listed = System.currentTimeMillis() + 15000
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < listed) {
            ShadowLooper.idleMainLooper(); Thread.sleep(10)
        }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        val camera = activity.supportFragmentManager.fragments.filterIsInstance<AugmentedRealityCameraFragment>().single()
        assertEquals("lens-7", camera.requireArguments().getString(AugmentedRealityCameraFragment.KEY_LENS_ID))
        assertEquals("group-2", camera.requireArguments().getString(AugmentedRealityCameraFragment.KEY_GROUP_ID))
    }
}
