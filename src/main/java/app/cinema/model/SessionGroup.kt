/*
 * Groups showtimes that share a set of attributes and works out which of them fall on a day and in
 * an hour range, which days they cover and what title the group has. A session before its local
 * midnight is dropped both from the date listing and from the range filter.
 */
package app.cinema.model

import base.BaseViewModel

class SessionGroup(type: Int) : BaseViewModel(type) {

  var sessionId: String? = null
  var tickets: ArrayList<MovieAttributeViewModel>? = null
  var sessionTickets: ArrayList<MovieShowtimeViewModel>? = null

  /**
   * Keeps tickets on the same day as date, not before local midnight, whose time of day falls in
   * fromDate..toDate inclusive.
   */
  fun getTicketsForDateRange(fromDate: Long, toDate: Long, date: MovieSessionDateViewModel): List<MovieShowtimeViewModel> {
    // A null ticket list gives an empty result.
    val sessionTickets = this.sessionTickets ?: return emptyList()

    return sessionTickets.filter { t ->
      if (t.session?.isSameDayAs(date) != true) {
        return@filter false
      }
      val session = t.session ?: return@filter false

      if (session.sessionDate.isBefore(session.getLocalMidnight())) {
        return@filter false
      }
      // The range is a time of day (the billboard's hour filter).
      val timeOfDay = session.sessionDate.millisOfDay.toLong()
      // If a session at 01:00 counts as before the last-movie time, its 3600000 ms become
      // 90000000, so an hour filter that reaches past midnight still matches it.
      val time = if (session.isBeforeLastMovieTime()) timeOfDay + 86400000 else timeOfDay
      time in fromDate..toDate
    }
  }

  fun getDistinctDates(): List<MovieSessionDateViewModel> {
    // LinkedHashSet keeps first-seen order and drops duplicates by MovieSessionDateViewModel's own
    // equality.
    val distinctDates = LinkedHashSet<MovieSessionDateViewModel>()
    for (t in sessionTickets.orEmpty()) {
      val session = t.session ?: continue
      if (session.sessionDate.isBefore(session.getLocalMidnight())) {
        continue
      }
      distinctDates.add(session)
    }
    return distinctDates.toList()
  }

  fun getTitle(): String {
    val sessionId = this.sessionId
    // A set sessionId becomes the title; otherwise the attributes, sorted by SortComparator(1),
    // are joined with a trailing space each, and null or empty tickets give an empty string.
    if (sessionId != null) {
      return sessionId
    }
    val tickets = this.tickets
    if (tickets == null || tickets.isEmpty()) {
      return ""
    }
    var title = ""
    for (ticket in tickets.sortedWith(SortComparator(1))) {
      title = "${title}${ticket.displayName ?: ""} "
    }
    return title
  }
}
