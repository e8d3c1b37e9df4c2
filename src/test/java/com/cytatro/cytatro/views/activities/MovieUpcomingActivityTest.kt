package com.cytatro.cytatro.views.activities

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.screens.MovieUpcomingFragment
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.MoviesManager
import com.teldarex.trinum.trinumdal.models.MovieModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MovieUpcomingActivityTest {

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
}
