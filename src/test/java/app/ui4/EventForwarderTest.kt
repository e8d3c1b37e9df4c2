/*
 * Checks that EventForwarder passes a session tapped on a home movie row to HomeAdapter's first
 * callback as the movie id, version id and session id, in that order.
 */
package app.ui4

import app.cinema.model.MovieShowtimeViewModel
import app.viewmodel2.VersionDatasourceItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventForwarderTest {

    @Test
    fun sessionTapOnAHomeRowReachesTheItemSourceWithMovieVersionAndSession() {
        val picked = ArrayList<List<String>>()
        val adapter = HomeAdapter({ movie, version, session -> picked.add(listOf(movie, version, session)) }, {})
        val row = MovieSessionsItem("movie-7", VersionDatasourceItem("sub-2", "Subtitulada", emptyList(), emptyList<Any>()))
        val session = MovieShowtimeViewModel().apply { id = "session-9" }

        EventForwarder(adapter, row).onItem(session)

        // A single call, carrying the ids from the row, its version and the session.
        assertEquals(listOf(listOf("movie-7", "sub-2", "session-9")), picked)
    }
}
