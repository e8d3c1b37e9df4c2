/*
 * Checks SessionGroup.getTicketsForDateRange, which takes a start and an end in milliseconds into
 * the day plus a picked day: of three sessions, only the one on that day whose time falls between
 * the bounds is returned.
 */
package app.cinema.model

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The billboard's hour filter: a version keeps the picked day's sessions whose time of day is in the range. */
@RunWith(RobolectricTestRunner::class)
class SessionGroupTest {

    private val tomorrow = DateTime.now(DateTimeZone.UTC).plusDays(1).withTimeAtStartOfDay()

    /**
     * Builds a showtime whose session date is the given day at hour:minute with zero seconds.
     */
    private fun session(day: DateTime, hour: Int, minute: Int) = MovieShowtimeViewModel().apply {
        session = MovieSessionDateViewModel(day.withTime(hour, minute, 0, 0), 0)
    }

    @Test
    fun keepsThePickedDaysSessionsWithinTheHours() {
        val group = SessionGroup(0).apply {
            sessionTickets = arrayListOf(session(tomorrow, 16, 0), session(tomorrow, 21, 30), session(tomorrow.plusDays(1), 21, 30))
        }
        // One hour in milliseconds, so the range runs from 64,800,000 to 79,200,000 ms. That holds
        // 21:30 (77,400,000) but not 16:00 (57,600,000), and the picked day leaves out the 21:30
        // of the day after.
        val hour = 3600000L
        val kept = group.getTicketsForDateRange(18 * hour, 22 * hour, MovieSessionDateViewModel(tomorrow, 0))
        assertEquals(listOf(tomorrow.withTime(21, 30, 0, 0)), kept.map { it.session!!.sessionDate })
    }
}
