package com.cytatro.cytatro.views.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billboard4.BillboardByCinemaFragment
import app.screens.BillboardFragment
import app.ui.views.NavigationTarget
import app.ui4.UpcomingMoviesAdapter
import androidx.test.platform.app.InstrumentationRegistry
import app.user.PreferencesStore
import cinemaapi.CinemaApiServer
import com.cytatro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The main screen with a cinema chosen: the bottom bar's billboard shows the stand-in's movies. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startApi() { CinemaApiServer.shared() }
    }

    private fun titles(fragment: BillboardFragment?, list: Int): List<String?> =
        (fragment?.view?.findViewById<RecyclerView>(list)?.adapter as UpcomingMoviesAdapter?)?.items.orEmpty().map { it.title }

    /** Opens the main screen on [cinemaId] and waits until its billboard's loads have ended. */
    private fun openBillboard(cinemaId: String, until: (BillboardFragment) -> Boolean): BillboardFragment? {
        // A phone starts in touch mode, where focus does not fall back on the search field.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        PreferencesStore.setCinemaId(cinemaId)
        PreferencesStore.setAreaId("10")
        // The home tutorial (shown once) is marked seen.
        PreferencesStore.preferences!!.edit().putBoolean("v5.0-HomeTutorial", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var billboard: BillboardFragment? = null
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end && billboard?.let { it.popupCoordinator?.loadingCount == 0 && until(it) } != true) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            billboard = activity.supportFragmentManager.fragments.firstOrNull { it is BillboardFragment } as BillboardFragment?
        }
        return billboard
    }

    @Test
    fun showsTheMoviesOfTheChosenCinemaAndItsZone() {
        val billboard = openBillboard("101") { titles(it, R.id.recyclerlayout_home_movies_near).isNotEmpty() }
        // Cine Norte Plaza's movies, then the one that only the zone's other cinema shows.
        assertEquals(listOf("El Faro del Norte", "Robots en la Luna"), titles(billboard, R.id.recyclerlayout_home_movies))
        assertEquals(listOf("Noche de Tormenta"), titles(billboard, R.id.recyclerlayout_home_movies_near))
        // The movie still to come.
        assertEquals(listOf("La Ultima Estacion"), titles(billboard, R.id.recyclerlayout_home_upcoming))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aCinemaTheServerDoesNotKnowShowsItsErrorAndNoMovies() {
        val billboard = openBillboard("999") { ShadowDialog.getLatestDialog() != null }
        val message = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text.toString()
        assertEquals("No existe el cine 999", message)
        assertEquals(View.VISIBLE, billboard?.binding?.groupNoMoviesMessage?.visibility)
        assertEquals(emptyList<String>(), titles(billboard, R.id.recyclerlayout_home_movies))
    }

    /** The billboard's three clicks: the toolbar title, the zone's wide promo (its link) and the list-view button. */
    @Test
    fun theToolbarThePromoAndTheListViewButtonEachOpenTheirScreen() {
        // Choosing a cinema also stores its state, whose cinemas the list view looks the chosen one up in.
        PreferencesStore.setStateId("1")
        val billboard = openBillboard("101") { it.binding?.imageHomeWidePromo?.visibility == View.VISIBLE }!!
        val started = shadowOf(RuntimeEnvironment.getApplication())
        while (started.nextStartedActivity != null) Unit
        billboard.requireActivity().findViewById<View>(R.id.text_toolbar_title)!!.performClick()
        assertEquals(SelectCinemaActivity::class.java.name, started.nextStartedActivity?.component?.className)
        billboard.binding!!.imageHomeWidePromo.performClick()
        val link = started.nextStartedActivity
        assertEquals(MainActivity::class.java.name, link?.component?.className)
        assertEquals(NavigationTarget.COUPONS, link?.getSerializableExtra("com.cytatro.MainActivity.INITIAL_SECTION"))
        billboard.binding!!.buttonHomeListView.performClick()
        val end = System.currentTimeMillis() + 15000
        var list: BillboardByCinemaFragment? = null
        while (list == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            list = billboard.parentFragmentManager.fragments.firstOrNull { it is BillboardByCinemaFragment } as BillboardByCinemaFragment?
        }
        assertEquals("101", list?.arguments?.getString("com.cytatro.cytatro.CINEMA_ID"))
    }
}
