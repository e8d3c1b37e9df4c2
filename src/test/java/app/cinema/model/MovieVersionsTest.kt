/*
 * Checks getVersions on a movie built from SessionGroups. Each group holds its showtimes and one
 * attribute whose selected flag decides whether that version passes the filter. The result keeps
 * only selected versions and groups their sessions by day in sessionOfDate.
 */
package app.cinema.model

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MovieVersionsTest {

    private fun showtime(day: DateTime) = MovieShowtimeViewModel().apply { session = MovieSessionDateViewModel(day, 0) }

    /**
     * Builds one version from its id, a single ticket attribute with id lang_ plus the version id
     * and the given selected flag, and one showtime per given day.
     */
    private fun version(id: String, selected: Boolean, vararg days: DateTime) = SessionGroup(0).apply {
        this.id = id
        tickets = arrayListOf(MovieAttributeViewModel().apply { this.id = "lang_$id"; displayName = id; setSelected(selected) })
        sessionTickets = ArrayList(days.map { showtime(it) })
    }

    @Test
    fun versionsListOnlyFilteredInOnesWithTheirSessionsSplitByDay() {
        val first = DateTime.now(DateTimeZone.UTC).plusDays(2).withTime(18, 0, 0, 0)
        val second = first.plusDays(1)
        val movie = MovieViewModel().apply {
            sessionGroups = arrayListOf(version("es", true, second, first, first.plusHours(2)), version("en", false, first))
        }

        val versions = movie.getVersions()

        assertEquals(listOf("es"), versions.map { it.id })
        val byDay = versions[0].sessionOfDate as List<*>
        // Sessions were given as second, first and first plus two hours. The groups come out as
        // the first day (2 sessions), then the second day (1), so both the grouping and the date
        // order are checked.
        assertEquals(listOf(2, 1), byDay.map { (it as List<*>).size })
    }

    /** A session of today that has started is no longer offered; a later one of the same day is. */
    @Test
    fun aStartedSessionIsLeftOutOfItsDay() {
        val now = DateTime.now(DateTimeZone.UTC)
        val started = showtime(now.minusMinutes(1))
        val ahead = showtime(now.plusMinutes(1))
        val movie = MovieViewModel().apply {
            sessionGroups = arrayListOf(version("es", true).apply { sessionTickets = arrayListOf(started, ahead) })
        }

        val byDay = movie.getVersions()[0].sessionOfDate as List<*>

        assertTrue(byDay.none { started in (it as List<*>) })
        assertTrue(byDay.any { ahead in (it as List<*>) })
    }
}
