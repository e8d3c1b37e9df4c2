package com.cytatro.cytatro.views.activities

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.user.PreferencesStore
import cinemaapi.CinemaApiServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RuntimeEnvironment
import app.screens.BillboardFragment
import app.screens.MovieUpcomingFragment
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.MoviesManager
import com.teldarex.trinum.trinumdal.models.MovieModel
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

    @Test
    fun opensTheUpcomingMovieItIsGiven() {
        MoviesManager.upcomingMovies = listOf(
            MovieModel().apply { id = "m-1"; title = "Other" },
            MovieModel().apply { id = "m-2"; title = "Premiere" }
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), MovieUpcomingActivity::class.java)
            .putExtra("com.cytatro.cytatro.MOVIE_ID", "m-2")
        val activity = Robolectric.buildActivity(MovieUpcomingActivity::class.java, intent).setup().get()

        assertEquals("Premiere", activity.findViewById<TextView>(R.id.text_movie_title)!!.text.toString())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container_movie_upcoming) is MovieUpcomingFragment)
    }

    /** The billboard's upcoming movie opens its screen, whose trailer button starts the player on its link. */
    @Test
    fun theBillboardsUpcomingMovieOpensItsTrailer() {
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
        val movie = Robolectric.buildActivity(MovieUpcomingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        movie.findViewById<android.view.View>(R.id.button_movie_trailer)!!.performClick()
        val player = Robolectric.buildActivity(TrailerPlayerActivity::class.java, shadowOf(movie).nextStartedActivity).setup().get()
        assertEquals("https://www.youtube.com/watch?v=estacion304", player.movieUrl)
    }
}
