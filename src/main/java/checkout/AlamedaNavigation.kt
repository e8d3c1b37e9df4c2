package checkout

import app.cinema.model.MovieShowtimeViewModel
import app.contracts.CheckoutViewContract

/**
 * Goes on from the chosen showtime of [movieName] ([movieFormat]) at [cinemaName] to checkout:
 * [next] is the presenter's step that checks the session and loads the showtime.
 */
fun CheckoutViewContract.navigateToAlameda(
    movieName: String,
    movieFormat: String,
    showtime: MovieShowtimeViewModel,
    cinemaName: String,
    next: () -> Any?
) {
    next()
}
