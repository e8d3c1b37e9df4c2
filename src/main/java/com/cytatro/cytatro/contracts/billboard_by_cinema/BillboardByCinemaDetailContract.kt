/*
 * Declares a movie detail screen for one cinema, whose view shows the movie, its showtimes and a
 * map location given as a LatLng, or hides the map.
 */
package com.cytatro.cytatro.contracts.billboard_by_cinema

import com.cytatro.cytatro.contracts.base.BaseContract
import com.google.android.gms.maps.model.LatLng

import app.cinema.model.MovieDetails as MovieDetail

interface BillboardByCinemaDetailContract {

    interface View : BaseContract.View {
        fun showMovie(movie: MovieDetail)
        fun showShowtimes(showtimes: List<*>)
        fun hideMap()
        fun showLocation(latLng: LatLng)
    }

    interface Presenter : BaseContract.Presenter<View> {

    }

}
