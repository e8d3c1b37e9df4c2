package app.events

import app.cinema.model.CinemaViewModel
import app.cinema.model.MovieShowtimeViewModel
import app.cinema.model.MovieViewModel

/**
 * One "now" result: a session starting soon, with its movie and cinema. Any part the server left
 * out stays null.
 */
class NowItem {
    var id: String? = null
    var movie: MovieViewModel? = null
    var cinema: CinemaViewModel? = null
    var session: MovieShowtimeViewModel? = null
}
