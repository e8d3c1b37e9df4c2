/*
 * Pairs a presenter with a movie view covering details, loading, errors, reviews, gallery, cast,
 * trailer, rating, per-day schedules and favorite toggles.
 */
package com.cytatro.cytatro.contracts

import cinema.CinemaItem

import com.cytatro.cytatro.contracts.base.BaseContract

import data.Trailer

import entities.MovieInfo

import java.util.ArrayList

interface MovieContract {

    interface Presenter: BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun showMovieDetails()
        fun showMovieError(message: String)
        fun dismissMovie()
        fun showMovieLoading()
        fun showReviews(reviewList: ArrayList<*>)
        fun hideGallery()
        fun showGallery(galleryList: ArrayList<*>)
        fun hideReviews()
        fun showAddFavorite()
        fun showRemoveFavorite()
        fun showTrailer(trailerUrl: Trailer)
        fun showRating(rating: CinemaItem)
        /**
         * day is a plain Int passed with its schedule list.
         */
        fun showSchedulesForDay(day: Int, schedules: List<*>)
        fun showCast(castList: List<*>)
        /**
         * movieInfo may be null, and isFavorite is a read-only flag.
         */
        val movieInfo: MovieInfo?
        val isFavorite: Boolean
    }
}
