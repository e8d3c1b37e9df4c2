package com.cytatro.cytatro.views.activities

import android.view.View
import android.view.inputmethod.EditorInfo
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
import org.junit.Assert.assertTrue
import cinemaapi.await
import cinemaapi.awaitRow
import app.billboard4.BillboardFilterFragment
import app.ui4.FilterButtonAdapter
import app.ui4.FilterButtonSectionAdapter
import app.ui4.HomeAdapter
import app.ui4.MovieHeader
import app.ui4.MovieSessionsItem
import app.ui4.SectionHolder
import cinemaapi.useSharedCinemaApi
import org.junit.Before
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

    /** As a new process: earlier tests' statics (settings, session) and their late answers don't reach this test. */
    @Before
    fun newProcess() = useSharedCinemaApi()

    private fun titles(fragment: BillboardFragment?, list: Int): List<String?> =
        (fragment?.view?.findViewById<RecyclerView>(list)?.adapter as UpcomingMoviesAdapter?)?.items.orEmpty().map { it.title }

    /**
     * Opens the main screen on [cinemaId] and waits until its billboard's counted loads have ended and [until] holds;
     * the zone's movies come after them, uncounted: a test that goes on waits for their row too.
     */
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
        val billboard = openBillboard("101") { it.binding?.imageHomeWidePromo?.visibility == View.VISIBLE && titles(it, R.id.recyclerlayout_home_movies_near).isNotEmpty() }!!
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

    /**
     * The search box over the billboard: each query filters the billboard and Most popular to its matches (a title, a
     * director), one that matches nothing shows the no-movies message; its back, and an emptied query's search key,
     * show every list again.
     */
    @Test
    fun theSearchFiltersTheSectionsAndLeavingItShowsThemAll() {
        val billboard = openBillboard("101") { titles(it, R.id.recyclerlayout_home_upcoming).isNotEmpty() }!!
        val b = billboard.binding!!
        val all = listOf("El Faro del Norte", "Robots en la Luna")
        fun shown(vararg views: View) = views.all { it.visibility == View.VISIBLE }
        fun showsAll() = titles(billboard, R.id.recyclerlayout_home_movies) == all && titles(billboard, R.id.recyclerlayout_home_popularity).toSet() == all.toSet() &&
            shown(b.framelayoutHomeSectionBillboard, b.recyclerlayoutHomeMovies, b.recyclerlayoutHomeUpcoming, b.framelayoutHomeSectionPopularity) &&
            b.groupNoMoviesMessage.visibility == View.GONE
        b.edittextHomeFilter.requestFocus()
        for ((query, match) in listOf("robots" to "Robots en la Luna", "prado" to "El Faro del Norte")) {
            b.edittextHomeFilter.setText(query)
            await { titles(billboard, R.id.recyclerlayout_home_movies) == listOf(match) }
            assertEquals(listOf(match), titles(billboard, R.id.recyclerlayout_home_popularity))
            assertTrue(shown(b.framelayoutHomeSectionBillboard, b.recyclerlayoutHomeMovies) && b.groupNoMoviesMessage.visibility == View.GONE)
        }
        b.edittextHomeFilter.setText("zzzz")
        await { b.groupNoMoviesMessage.visibility == View.VISIBLE }
        assertTrue(titles(billboard, R.id.recyclerlayout_home_movies).isEmpty() && b.framelayoutHomeSectionPopularity.visibility == View.GONE)
        // The search bar stays, for another query.
        assertTrue(shown(b.parentHomeSearch) && b.textNoMoviesMessage.text == billboard.getString(R.string.no_movies_message_search))
        b.buttonHomeBackFilter.performClick()
        await { showsAll() }
        b.edittextHomeFilter.requestFocus()
        b.edittextHomeFilter.setText("zzzz")
        await { b.groupNoMoviesMessage.visibility == View.VISIBLE }
        b.edittextHomeFilter.setText("")
        b.edittextHomeFilter.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await { showsAll() }
    }

    /** The list's rows: each movie's title, then its versions' names. */
    private fun rows(list: BillboardByCinemaFragment): List<String> =
        ((list.binding!!.listView as RecyclerView).adapter as HomeAdapter).currentList
            .map { if (it is MovieHeader) it.title else (it as MovieSessionsItem).version.versionName }

    private fun laidOut(view: View): View = view.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }

    /**
     * The cinema's billboard list filtered: the filter opens over it, a format left out leaves
     * only the other format's versions, and Apply and Close each close only the filter.
     */
    @Test
    fun theListsFilterLeavesOutAFormatAndClosesAlone() {
        PreferencesStore.setStateId("1")
        val billboard = openBillboard("101") { it.binding?.imageHomeWidePromo?.visibility == View.VISIBLE && titles(it, R.id.recyclerlayout_home_movies_near).isNotEmpty() }!!
        val activity = billboard.requireActivity()
        billboard.binding!!.buttonHomeListView.performClick()
        var list: BillboardByCinemaFragment? = null
        await {
            list = activity.supportFragmentManager.fragments.firstOrNull { it is BillboardByCinemaFragment } as BillboardByCinemaFragment?
            list?.binding?.let { ((it.footerView as RecyclerView).adapter?.itemCount ?: 0) > 0 } == true
        }
        // The last day offered (the stand-in's day 1, whatever the hour): ESP 7 PM and ESP 3D 6 PM.
        val days = list!!.binding!!.footerView as RecyclerView
        awaitRow(days, days.adapter!!.itemCount - 1).itemView.performClick()
        await { rows(list!!) == listOf("El Faro del Norte", "ESP", "Robots en la Luna", "ESP 3D") }
        assertEquals(listOf("El Faro del Norte", "ESP", "Robots en la Luna", "ESP 3D"), rows(list!!))

        shadowOf(activity).clickMenuItem(R.id.action_filter_billboard_by_cinema)
        fun filter() = activity.supportFragmentManager.fragments.firstOrNull { it is BillboardFilterFragment } as BillboardFilterFragment?
        // The sections show as the filter's own load lands, in the order their observers get it: the formats'
        // section is found by its id once its buttons are drawn.
        fun formatButtons(): RecyclerView? {
            val sections = laidOut(filter()?.binding?.recycler ?: return null) as RecyclerView
            val index = (sections.adapter as FilterButtonSectionAdapter).items.indexOfFirst { it.id == "FORMATS" }
            return (sections.findViewHolderForAdapterPosition(index) as SectionHolder?)?.recyclerView?.let { laidOut(it) as RecyclerView }
        }
        await { (formatButtons()?.adapter as FilterButtonAdapter?)?.items.orEmpty().any { it.id == "2D" } }
        val formats = formatButtons()!!
        val twoD = (formats.adapter as FilterButtonAdapter).items.indexOfFirst { it.id == "2D" }
        formats.findViewHolderForAdapterPosition(twoD)!!.itemView.performClick()
        await { rows(list!!).size == 2 }
        filter()!!.binding!!.textApply.performClick()
        await { filter() == null }
        assertNull(filter())
        assertTrue(list!!.isResumed)
        assertEquals(listOf("Robots en la Luna", "ESP 3D"), rows(list!!))

        shadowOf(activity).clickMenuItem(R.id.action_filter_billboard_by_cinema)
        await { filter()?.view != null }
        filter()!!.binding!!.buttonClose.performClick()
        await { filter() == null }
        assertNull(filter())
        assertTrue(list!!.isResumed)
    }
}
