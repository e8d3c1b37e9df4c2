/*
 * Fetches cinema and movie listings for a location, a cinema, an area or the whole catalogue. Each
 * fetch first tells the optional listener that work is starting. It then builds a RequestBuilder
 * request whose callback is tagged with a CinemaRequestBuild value, and passes that request to
 * cancelRequestByMethod with a stack-frame method name and the shared VolleyManager. Results and
 * errors come back through CinemaManagerInterface.
 */
package com.teldarex.trinum.trinumdal.managers

import app.jalrinia.cancelRequestByMethod
import com.teldarex.trinum.trinumdal.VolleyManager
import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.models.MovieModel
import com.teldarex.trinum.trinumdal.service.RequestBuilder
import com.teldarex.trinum.trinumdal.service.TrinumError

object CinemaManager : BaseManager() {

    /**
     * Because the manager is a singleton, these lists are shared by every caller; they start null
     * and nothing in this object assigns them.
     */
    var locationCinemas: List<CinemaModel>? = null
    var cinemaMovies: List<MovieModel>? = null
    var billboardCinemas: List<CinemaModel>? = null

    /**
     * Every callback has an empty default, so a screen overrides only the ones for the queries it
     * makes; onGetAreaMovies also serves MoviesManager.getAreaMovies.
     */
    interface CinemaManagerInterface : BaseManagerInterface {
        override fun onError(error: TrinumError) {}

        override fun initService() {}

        override fun finishService() {}

        fun onGetLocationCinemas(cinemas: ArrayList<CinemaModel>) {}

        fun onGetCinemaMovies(movies: ArrayList<MovieModel>) {}

        fun onGetAllCinemas(cinemas: ArrayList<CinemaModel>) {}

        fun onGetBillboardByZone(cinemas: ArrayList<CinemaModel>) {}

        fun onGetAreaMovies(movies: ArrayList<MovieModel>) {}
    }

    fun getLocationCinemas(locationId: String, cmi: CinemaManagerInterface? = null) {
        cmi?.initService()
        // initRequestCallback is called on the nullable listener without a safe call, so its
        // receiver is nullable and the response callback is built even when cmi is null.
        RequestBuilder.getLocationCinemas(locationId, cmi.initRequestCallback(CinemaRequestBuild.GET_LOCATION_CINEMAS)).resquest
                .cancelRequestByMethod(Thread.currentThread().stackTrace[1].methodName, VolleyManager.instance)
    }

    fun getCinemaMovies(cinemaId: String, cmi: CinemaManagerInterface? = null) {
        cmi?.initService()
        RequestBuilder.getCinemaMovies(cinemaId, cmi.initRequestCallback(CinemaRequestBuild.GET_CINEMA_MOVIES)).resquest
                .cancelRequestByMethod(Thread.currentThread().stackTrace[1].methodName, VolleyManager.instance)
    }

    fun getAllCinemas(cmi: CinemaManagerInterface? = null) {
        cmi?.initService()
        RequestBuilder.getAllCinemas(cmi.initRequestCallback(CinemaRequestBuild.GET_ALL_CINEMAS)).resquest
                .cancelRequestByMethod(Thread.currentThread().stackTrace[1].methodName, VolleyManager.instance)
    }

    fun getBillboardByZone(areaId: String, cmi: CinemaManagerInterface? = null) {
        cmi?.initService()
        RequestBuilder.getBillboardByZone(areaId, cmi.initRequestCallback(CinemaRequestBuild.GET_BILLBOARD_BY_AREA)).resquest
                .cancelRequestByMethod(Thread.currentThread().stackTrace[1].methodName, VolleyManager.instance)
    }
}
