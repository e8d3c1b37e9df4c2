/*
 * Checks that updateFormats gathers the session dates of all movies into cinema.formats as one
 * entry per day, sorted by date.
 */
package app.cinema.model

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CinemaFormatsTest {

    private fun movie(vararg days: DateTime) = MovieViewModel().apply {
        sessionGroups = arrayListOf(SessionGroup(0).apply {
            sessionTickets = ArrayList(days.map { day ->
                MovieShowtimeViewModel().apply { session = MovieSessionDateViewModel(day, 0); offsetHours = -5 }
            })
        })
    }

    @Test
    fun formatsAreTheSessionDaysOfAllMoviesOnceEachInDateOrder() {
        // Two days ahead at 18:00 UTC, so day plus two hours falls on the same date and shares its
        // key with day.
        val day = DateTime.now(DateTimeZone.UTC).plusDays(2).withTime(18, 0, 0, 0)
        val cinema = CinemaViewModel()
        cinema.movies = listOf(movie(day.plusDays(1), day), movie(day.plusHours(2), day.plusDays(3)))

        // The four sessions (day, day+1, day+2h, day+3) reduce to three dates. The first movie
        // lists day+1 before day, so the order must come from sorting.
        cinema.updateFormats()

        val expected = listOf(day, day.plusDays(1), day.plusDays(3)).map { MovieSessionDateViewModel(it, 0).formatDateKey() }
        assertEquals(expected, cinema.formats.map { it.formatDateKey() })
        // Every day takes the first movie's session offset.
        assertEquals(listOf(-5, -5, -5), cinema.formats.map { it.offsetTime })
    }
}
