package com.cytatro.cytatro.views.activities

import android.Manifest
import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.cytatro.views.AugmentedRealityResultHandler
import app.screens.AugmentedRealityCameraFragment
import com.belrorix.camerakit.lenses.LensesComponent
import com.cytatro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AugmentedRealityActivityTest {

    private class Lens(override val id: String, override val name: String, override val groupId: String) : LensesComponent.Lens {
        override fun a(): Set<*> = emptySet<Any>()
    }

    @Test
    fun pickingAListedLensOpensTheCameraOnIt() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(AugmentedRealityActivity::class.java).setup().get()

        // The lens groups arrive from the SDK's subscriber.
        AugmentedRealityResultHandler(activity, 1)(listOf(Lens("lens-7", "Premiere", "group-2")))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val camera = activity.supportFragmentManager.fragments.filterIsInstance<AugmentedRealityCameraFragment>().single()
        assertEquals("lens-7", camera.requireArguments().getString(AugmentedRealityCameraFragment.KEY_LENS_ID))
        assertEquals("group-2", camera.requireArguments().getString(AugmentedRealityCameraFragment.KEY_GROUP_ID))
    }
}
