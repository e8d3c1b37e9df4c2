package com.cytatro.cytatro.views.activities

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.user.PreferencesStore
import cinemaapi.CinemaApiServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import app.screens.BillboardFragment
import app.screens.MovieUpcomingFragment
import com.cytatro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MovieUpcomingActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startApi() { CinemaApiServer.shared() }
    }

    /** The billboard's upcoming row opens the upcoming screen, whose premiere date is the release date, not the year. */
    @Test
    fun theBillboardsUpcomingRowOpensItsScreenWithTheReleaseDate() {
        val movie = openUpcomingFromBillboard()
        assertEquals("La Ultima Estacion", movie.findViewById<TextView>(R.id.text_movie_title)!!.text.toString())
        val fragment = movie.supportFragmentManager.findFragmentById(R.id.container_movie_upcoming) as MovieUpcomingFragment
        val rows = ((fragment.binding!!.container as RecyclerView).adapter as app.ui4.MovieDetailAdapter).items
        val release = rows.single { it.nameItem == "Fecha de estreno" }.infoItem
        val date = java.time.LocalDate.now().plusDays(21)
        assertTrue(release, release == date.toString() || release.startsWith("%02d de".format(date.dayOfMonth)))
    }

    /** Starts the main screen on Cine Norte Plaza and taps the billboard's upcoming movie; the app opens the upcoming screen. */
    private fun openUpcomingFromBillboard(): MovieUpcomingActivity {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
        PreferencesStore.preferences!!.edit().putBoolean("v5.0-HomeTutorial", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var upcoming: RecyclerView? = null
        val end = System.currentTimeMillis() + 15000
        while ((upcoming?.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            upcoming = main.supportFragmentManager.fragments.filterIsInstance<BillboardFragment>()
                .firstOrNull()?.view?.findViewById(R.id.recyclerlayout_home_upcoming)
        }
        val exactly = android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY)
        upcoming!!.measure(exactly, exactly); upcoming.layout(0, 0, 1000, 1000)
        upcoming.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MovieUpcomingActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MovieUpcomingActivity::class.java, next).setup().get()
    }

    /** The upcoming screen's trailer button starts the player on the movie's link. */
    @Test
    fun theBillboardsUpcomingMovieOpensItsTrailer() {
        val movie = openUpcomingFromBillboard()
        movie.findViewById<android.view.View>(R.id.button_movie_trailer)!!.performClick()
        val player = Robolectric.buildActivity(TrailerPlayerActivity::class.java, shadowOf(movie).nextStartedActivity).setup().get()
        assertEquals("https://www.youtube.com/watch?v=estacion304", player.movieUrl)
    }
}
