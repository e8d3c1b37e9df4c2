package app.cinema.views

/** The upcoming-movie screen as its presenter holds it. */
interface MovieUpcomingView
