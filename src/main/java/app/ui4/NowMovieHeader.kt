/*
 * Immutable header row data for one chosen session. It holds the poster, the title, an optional
 * rating and trailer, the version, the cinema, the date, the seat availability level and a flag
 * for whether info is shown.
 */
package app.ui4

import app.cinema.model.MovieSessionDateViewModel
import app.viewmodel2.AvailabilityLevel

data class NowMovieHeader(
    val nowId: String,
    val smallPoster: String,
    val title: String,
    val movieRating: String?,
    val trailerUrl: String?,
    val versionLabel: String,
    val sessionId: String,
    val cinemaName: String,
    val sessionDate: MovieSessionDateViewModel,
    val availableSeatsLevel: AvailabilityLevel,
    val isShowingInfo: Boolean
) : Item
