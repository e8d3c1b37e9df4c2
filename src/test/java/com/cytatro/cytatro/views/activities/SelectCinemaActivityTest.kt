package com.cytatro.cytatro.views.activities

import android.widget.Spinner
import app.ui4.CinemaListAdapter
import app.user.PreferencesStore
import cinemaapi.CinemaApiServer
import items.Named
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import cinemaapi.useSharedCinemaApi
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Choosing a cinema: state, then zone, then one of the zone's cinemas, which opens its billboard. */
@RunWith(RobolectricTestRunner::class)
class SelectCinemaActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startApi() { CinemaApiServer.shared() }
    }

    /** As a new process: earlier tests' statics (settings, session) and their late answers don't reach this test. */
    @Before
    fun newProcess() = useSharedCinemaApi()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun choose(spinner: Spinner, text: String) {
        val items = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }
        spinner.setSelection(items.indexOf(text))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theZonesCinemaChosenIsStoredAndItsBillboardOpens() {
        val activity = Robolectric.buildActivity(SelectCinemaActivity::class.java).setup().get()
        val binding = activity.viewBinding
        // The states that an earlier screen cached show at once; the screen has loaded once its loading guard is
        // off (the fresh states and the cinemas both in), else the states' answer resets the state chosen.
        idleUntil { !activity.loadingController.isEnabled && binding.formatSpinner.adapter.count > 1 && activity.presenter.let { (it as app.cinema.ui.CinemaSelectorFragment).viewModel.cinemas.value != null } }
        choose(binding.formatSpinner, "Estado Central")
        assertEquals(listOf("Zona Norte", "Zona Sur"),
            (0 until binding.timeSpinner.adapter.count).map { binding.timeSpinner.adapter.getItem(it).toString() })
        choose(binding.timeSpinner, "Zona Norte")

        val cinemas = binding.genresRecycler.adapter as CinemaListAdapter
        assertEquals(listOf("Cine Norte Centro", "Cine Norte Plaza"), cinemas.items.map { (it as Named).name })
        binding.genresRecycler.measure(0, 0); binding.genresRecycler.layout(0, 0, 1000, 2000)
        binding.genresRecycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals("101", PreferencesStore.preferences!!.getString("PREF_CINEMA_ID", ""))
        assertEquals("10", PreferencesStore.preferences!!.getString("PREF_AREA_ID", ""))
        // The cinema carries its state, which is stored with it.
        assertEquals("1", PreferencesStore.preferences!!.getString("PREF_STATE_ID", ""))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The chosen zone's cinemas fill the favourite cinema spinner, behind its prompt; the one picked is stored. */
    @Test
    fun theFavouriteSpinnerOffersTheZonesCinemas() {
        val activity = Robolectric.buildActivity(SelectCinemaActivity::class.java).setup().get()
        val binding = activity.viewBinding
        idleUntil { !activity.loadingController.isEnabled && binding.formatSpinner.adapter.count > 1 && activity.presenter.let { (it as app.cinema.ui.CinemaSelectorFragment).viewModel.cinemas.value != null } }
        choose(binding.formatSpinner, "Estado Central")
        choose(binding.timeSpinner, "Zona Sur")
        assertEquals(listOf("Cine Sur Galerias", "Cine Sur Lago"),
            (0 until binding.sortSpinner.adapter.count).map { binding.sortSpinner.adapter.getItem(it).toString() })
        // The prompt, shown first, picks no cinema.
        assertEquals(activity.getString(com.cytatro.R.string.favorite_cinema), binding.sortSpinner.selectedItem.toString())
        assertFalse(binding.applyButton.isEnabled)
        // A favourite picked stays picked and is the cinema Confirm stores.
        choose(binding.sortSpinner, "Cine Sur Lago")
        assertEquals("Cine Sur Lago", binding.sortSpinner.selectedItem.toString())
        assertTrue(binding.applyButton.isEnabled)
        binding.applyButton.performClick()
        assertEquals("202", PreferencesStore.preferences!!.getString("PREF_CINEMA_ID", ""))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
