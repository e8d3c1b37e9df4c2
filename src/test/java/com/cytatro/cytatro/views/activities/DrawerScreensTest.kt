package com.cytatro.cytatro.views.activities

import android.app.Activity
import android.content.Intent
import android.widget.ListView
import androidx.test.platform.app.InstrumentationRegistry
import app.billboard4.BillboardByCinemaFragment
import app.cinema.FilterPresenter
import app.ui4.CinemaListAdapter
import app.ui4.PromotionAdapter
import app.user.PreferencesStore
import items.Named
import cinemaapi.CinemaApiServer
import com.cytatro.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The screens that the main screen's drawer opens, each filled from the cinema API stand-in. */
@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startApi() { CinemaApiServer.shared() }
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Taps the drawer's row on the main screen and starts the activity it asks for. */
    private fun <A : Activity> openFromDrawer(row: Int, type: Class<A>): A {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
        PreferencesStore.preferences!!.edit().putBoolean("v5.0-HomeTutorial", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        main.findViewById<android.view.View>(row)!!.performClick()
        var next: Intent? = null
        idleUntil { next = shadowOf(main).nextStartedActivity; next?.component?.className == type.name }
        assertEquals(type.name, next?.component?.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    @Test
    fun newsListsTheArticles() {
        val news = openFromDrawer(R.id.item_navigation_news, NewsActivity::class.java)
        val list = news.findViewById<ListView>(R.id.list_news)!!
        idleUntil { list.adapter.count > 0 }
        // Newest first.
        assertEquals(listOf("Robots en la Luna en 3D", "Estreno: El Faro del Norte"),
            (0 until list.adapter.count).map { (list.adapter.getView(it, null, list) as android.widget.TextView).text.toString() })
    }

    @Test
    fun promotionsPageThroughThePromos() {
        val promotions = openFromDrawer(R.id.item_navigation_promotions, PromotionsActivity::class.java)
        val adapter = promotions.binding.pager.adapter as PromotionAdapter
        idleUntil { adapter.itemCount > 0 }
        assertEquals(listOf("Martes a mitad de precio", "Familia"), adapter.promotions.map { it.title })
    }

    @Test
    fun billboardByZoneGivesEachCinemaOfTheZoneItsPage() {
        val zone = openFromDrawer(R.id.item_navigation_billboard_by_area, BillboardByZoneActivity::class.java)
        idleUntil { zone.binding.viewPager.adapter!!.itemCount > 0 }
        ShadowLooper.idleMainLooper()
        // In name order: Cine Norte Centro, then Cine Norte Plaza, each page with its cinema's movies.
        val pages = zone.supportFragmentManager.fragments.filterIsInstance<BillboardByCinemaFragment>().sortedBy { it.tag }
        assertEquals(listOf("102", "101"), pages.map { it.arguments?.getString("com.cytatro.cytatro.CINEMA_ID") })
        assertEquals(listOf(listOf("El Faro del Norte", "Noche de Tormenta"), listOf("El Faro del Norte", "Robots en la Luna")),
            pages.map { page -> (page.getPresenter() as FilterPresenter).billboard.value.orEmpty().map { it.title } })
    }

    @Test
    fun cinemasMapFindsACinemaByName() {
        val map = openFromDrawer(R.id.item_navigation_cinemas_map, BillboardByCinemaMapActivity::class.java)
        idleUntil { map.presenter?.viewModel?.getSelectedCinemas() != null }
        map.getBinding2().searchInput.setText("centro")
        val results = map.getBinding2().resultsRecycler.adapter as CinemaListAdapter
        idleUntil { results.items.isNotEmpty() }
        assertEquals(listOf("Cine Norte Centro"), results.items.map { (it as Named).name })
    }
}
