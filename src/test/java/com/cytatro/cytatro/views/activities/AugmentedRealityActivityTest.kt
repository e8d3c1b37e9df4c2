package com.cytatro.cytatro.views.activities

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import adapters.LensAdapter
import com.belrorix.camerakit.common.Consumer
import java.util.Collections
import lens.model.AvailableGroups
import lens.model.SomeLenses
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.screens.AugmentedRealityCameraFragment
import app.screens.HomeNavigationFragment
import app.user.SnapLifecycleObserver
import cinemaapi.await
import cinemaapi.useSharedCinemaApi
import com.cytatro.R
import com.belrorix.camerakit.internal.AppliedLensProcessor
import com.belrorix.camerakit.internal.ComponentHolder
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        useSharedCinemaApi()
        val app = RuntimeEnvironment.getApplication()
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
        fun openList(): AugmentedRealityActivity {
            drawer.binding!!.itemSnapCamera.performClick()
            return Robolectric.buildActivity(AugmentedRealityActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        }
        // The lens groups arrive through the SDK session's subscriber, from the lens service stand-in, each group on
        // its own thread: every opening lists the three configured lenses, in the configured order.
        fun listed(ar: AugmentedRealityActivity) = ar.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as LensAdapter
        repeat(2) { openList().let { await { listed(it).itemCount == 3 }; it.finish() } }
        val activity = openList()
        await { listed(activity).itemCount == 3 }
        assertEquals(listOf("lens-7", "lens-8", "lens-9"), listed(activity).lenses.map { it.id })
        // However the groups' answers interleave, the last list handed on holds them all: each hand-on here is slowed
        // by the lenses its list lacks, so a shorter list handed on apart from its merge would land last.
        val handed = Collections.synchronizedList(ArrayList<Int>())
        (SnapLifecycleObserver.snapConnection!!.currentState as ComponentHolder).subscriber.subscribe(
            AvailableGroups(setOf("group-2", "group-3", "group-4")), Consumer<Any> {
                val size = (it as SomeLenses).lenses.size
                Thread.sleep((3L - size) * 300)
                handed.add(size)
            })
        await { handed.size == 3 }
        assertEquals(3, handed.last())
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        val camera = activity.supportFragmentManager.fragments.filterIsInstance<AugmentedRealityCameraFragment>().single()
        assertEquals("lens-7", camera.requireArguments().getString(AugmentedRealityCameraFragment.KEY_LENS_ID))
        assertEquals("group-2", camera.requireArguments().getString(AugmentedRealityCameraFragment.KEY_GROUP_ID))

        // The camera's session finds lens-7 and applies it through the kit's lenses processor on the lens engine; the
        // lens callback then binds the camera on the lens's default camera (front).
        val lenses = SnapLifecycleObserver.snapConnection!!.currentState as ComponentHolder
        val processor = lenses.lensCoreProvider.get() as AppliedLensProcessor
        val applied = System.currentTimeMillis() + 15000
        while ((!camera.facingFront || processor.coreManager.appliedLensIds.isEmpty()) && System.currentTimeMillis() < applied) {
            ShadowLooper.idleMainLooper(); Thread.sleep(10)
        }
        assertEquals(listOf("lens-7"), processor.coreManager.appliedLensIds)
        assertTrue(camera.facingFront)

        // Capture is offered once the camera is bound: the still is saved in the cache and shared in a
        // chooser, readable through the app's FileProvider.
        ShadowLooper.idleMainLooper()
        val binding = camera.binding!!
        assertEquals(View.VISIBLE, binding.captureButton.visibility)
        binding.captureButton.performClick()
        var chooser: Intent? = null
        val shared = System.currentTimeMillis() + 15000
        while (chooser?.action != Intent.ACTION_CHOOSER && System.currentTimeMillis() < shared) {
            ShadowLooper.idleMainLooper(); Thread.sleep(10)
            chooser = shadowOf(activity).nextStartedActivity ?: chooser
        }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.cytatro.provider", uri.authority)
        assertEquals("image/png", send.type)
        activity.contentResolver.query(uri, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst() && it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)) > 0)
        }
    }
}
