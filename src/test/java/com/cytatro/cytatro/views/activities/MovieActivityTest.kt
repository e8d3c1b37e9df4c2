package com.cytatro.cytatro.views.activities

import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.cinema.model.MovieShowtimeViewModel
import app.screens.MovieVersionsFragment
import app.ui4.MovieVersionAdapter
import app.user.PreferencesStore
import app.viewmodel2.VersionDatasourceItem
import cinemaapi.CinemaApiServer
import com.cytatro.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import cinemaapi.awaitRow
import cinemaapi.useSharedCinemaApi
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A movie's detail as the billboard opens it: the chosen cinema's showtimes of the movie, by version. */
@RunWith(RobolectricTestRunner::class)
class MovieActivityTest {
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

    /**
     * The billboard has loaded all it shows: the zone's row (its last answer, after the cinema's movies) drawn and the
     * loading view gone; a tap before that leaves its answers landing on the next screens and tests.
     */
    private fun homeLoaded(main: MainActivity) =
        (main.findViewById<RecyclerView>(R.id.recyclerlayout_home_movies_near)?.adapter?.itemCount ?: 0) > 0 &&
            main.findViewById<android.view.View>(R.id.loading_view)?.visibility != android.view.View.VISIBLE

    @Test
    fun theBillboardsMovieShowsTodaysShowtimesByVersion() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
        PreferencesStore.preferences!!.edit().putBoolean("v5.0-HomeTutorial", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var list: RecyclerView? = null
        idleUntil { list = main.findViewById(R.id.recyclerlayout_home_movies); (list?.adapter?.itemCount ?: 0) > 0 && homeLoaded(main) }
        awaitRow(list!!, 0).itemView.performClick()

        val movie = Robolectric.buildActivity(MovieActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val versions = (movie.supportFragmentManager.findFragmentById(R.id.container_movie) as MovieVersionsFragment)
            .binding!!.recyclerVersions.adapter as MovieVersionAdapter
        idleUntil { (versions.items as List<*>).isNotEmpty() }
        assertEquals("El Faro del Norte", movie.binding.headerBinding.tvMovieTitle.text.toString())
        @Suppress("UNCHECKED_CAST")
        val firstDay = (versions.items as List<VersionDatasourceItem>).associate { version ->
            version.versionName to ((version.sessionOfDate as List<List<MovieShowtimeViewModel>>)[0]).map { it.datetime!!.substring(0, 16) }
        }.filterValues { it.isNotEmpty() }
        // The stand-in's sessions of the movie at the cinema still ahead, on the first day that has
        // any (today's are past late in the day), by version label.
        val data = CinemaApiServer.loadData()
        val labels = data.getAsJsonArray("movies").map { it.asJsonObject }.first { it["id"].asString == "301" }
            .getAsJsonArray("versions").associate { it.asJsonObject["id"].asString to it.asJsonObject["label"].asString }
        val ahead = data.getAsJsonArray("sessions").map { it.asJsonObject }
            .filter { it["cinema"].asString == "101" && it["version"].asString in labels && it.has("day") }
            .map { labels[it["version"].asString]!! to LocalDate.now().plusDays(it["day"].asLong).atTime(LocalTime.parse(it["time"].asString)) }
            .filter { !it.second.isBefore(LocalDateTime.now()) }
        val day = ahead.minOf { it.second.toLocalDate() }
        assertEquals(ahead.filter { it.second.toLocalDate() == day }.groupBy({ it.first }, { it.second.toString() }), firstDay)
    }

    /** The movie screen's poster plays the movie's trailer; a movie without one shows the no-trailer notice. */
    @Test
    fun thePosterPlaysTheTrailerOfTheMovie() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
        PreferencesStore.preferences!!.edit().putBoolean("v5.0-HomeTutorial", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var list: RecyclerView? = null
        idleUntil { list = main.findViewById(R.id.recyclerlayout_home_movies); (list?.adapter?.itemCount ?: 0) > 1 && homeLoaded(main) }
        val opened = (0..1).map { row ->
            awaitRow(list!!, row).itemView.performClick()
            val movie = Robolectric.buildActivity(MovieActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            idleUntil { movie.binding.headerBinding.tvMovieTitle.text.isNotEmpty() }
            movie.binding.headerBinding.ivPoster.performClick()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        assertEquals(TrailerPlayerActivity::class.java.name, opened[0]?.component?.className)
        assertEquals("https://www.youtube.com/watch?v=faro301", opened[0]?.getStringExtra("movie_url_trailer"))
        // Robots en la Luna has no trailer.
        assertNull(opened[1])
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_trailer), ShadowToast.getTextOfLatestToast())
    }
}
