/*
 * Fetches upcoming and per-area movies and sets or deletes movie premiere schedules. Each call
 * notifies the optional listener, builds a RequestBuilder request with a callback, and hands it to
 * cancelRequestByMethod with the shared VolleyManager. Unlike the other object managers here, this
 * one does not extend BaseManager, and its area query reuses CinemaManager's listener type and
 * request-build values.
 */
package com.teldarex.trinum.trinumdal.managers

import app.jalrinia.cancelRequestByMethod
import com.teldarex.trinum.trinumdal.VolleyManager
import com.teldarex.trinum.trinumdal.input.DeletePremiereInputModel
import com.teldarex.trinum.trinumdal.input.SetPremiereInputModel
import com.teldarex.trinum.trinumdal.models.MovieModel
import com.teldarex.trinum.trinumdal.service.RequestBuilder
import com.teldarex.trinum.trinumdal.service.TrinumError

object MoviesManager {

    var upcomingMovies: List<MovieModel>? = null

    interface MoviesManagerInterface : BaseManager.BaseManagerInterface {
        fun onGetUpcomingMovies(movies: ArrayList<MovieModel>)
    }

    fun getUpcomingMovies(mmi: MoviesManagerInterface? = null) {
        mmi?.initService()
        RequestBuilder.getUpcomingMovies(mmi.handlePrivacyCallback())
                .resquest.cancelRequestByMethod(Thread.currentThread().stackTrace[1].methodName, VolleyManager.instance)
    }

    /**
     * Every member has an empty default, so callers implement only the schedule outcome they need.
     */
    interface MoviePremiereScheduleInterface : BaseManager.BaseManagerInterface {
        override fun onError(error: TrinumError) {}
        override fun initService() {}
        override fun finishService() {}

        fun onSetSchedule() {}
        fun onDeleteSchedule(deleted: Boolean) {}
    }

    /**
     * mpsi has no default, so callers must pass it explicitly, even when it is null; the handler
     * is built with code 1 here and with 0 in setPremiere.
     */
    fun deletePremiere(input: DeletePremiereInputModel, mpsi: MoviePremiereScheduleInterface?) {
        mpsi?.initService()
        RequestBuilder.postDeletePremiere(input, mpsi.premiereResponseHandler(1))
                .resquest.cancelRequestByMethod(Thread.currentThread().stackTrace[1].methodName, VolleyManager.instance)
    }

    /**
     * Takes a CinemaManagerInterface, which declares onGetAreaMovies, and tags the callback with
     * CinemaRequestBuild.GET_AREA_MOVIES.
     */
    fun getAreaMovies(areaId: String, cmi: CinemaManager.CinemaManagerInterface? = null) {
        cmi?.initService()
        RequestBuilder.getAreaMovies(areaId, cmi.initRequestCallback(CinemaRequestBuild.GET_AREA_MOVIES))
                .resquest.cancelRequestByMethod(Thread.currentThread().stackTrace[1].methodName, VolleyManager.instance)
    }

    fun setPremiere(input: SetPremiereInputModel, mpsi: MoviePremiereScheduleInterface?) {
        mpsi?.initService()
        RequestBuilder.postSetPremiere(input, mpsi.premiereResponseHandler(0))
                .resquest.cancelRequestByMethod(Thread.currentThread().stackTrace[1].methodName, VolleyManager.instance)
    }
}
