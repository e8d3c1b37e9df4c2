package com.teldarex.trinum.trinumdal.managers

import app.callbacks3.CinemaResponseCallback
import app.callbacks3.ManagerResponseHandler
import app.callbacks3.PremiereResponseHandler
import com.teldarex.trinum.trinumdal.responses.BaseResponse

/**
 * The cinema requests, declared in the order of the kinds CinemaResponseCallback reads: the
 * ordinal is the kind.
 */
enum class CinemaRequestBuild { GET_LOCATION_CINEMAS, GET_ALL_CINEMAS, GET_CINEMA_MOVIES, GET_BILLBOARD_BY_AREA, GET_AREA_MOVIES }

fun <T> CinemaManager.CinemaManagerInterface?.initRequestCallback(build: CinemaRequestBuild): (T) -> Unit =
        CinemaResponseCallback(this, build.ordinal)

fun <T> MoviesManager.MoviePremiereScheduleInterface?.premiereResponseHandler(index: Int): (T) -> Unit =
        PremiereResponseHandler(this, index)

// Each listener type has its ManagerResponseHandler type: the response is parsed, then handed on.
private fun <T : BaseResponse> BaseManager.BaseManagerInterface?.managerResponse(type: Int): (T) -> Unit =
        { response -> response.build(ManagerResponseHandler(this, response, type)) }

fun <T : BaseResponse> ContactManager.ContactManagerInterface?.handlePrivacyCallback(): (T) -> Unit = managerResponse(3)

fun <T : BaseResponse> LocationManager.LocationManagerInterface?.handlePrivacyCallback(): (T) -> Unit = managerResponse(4)

fun <T : BaseResponse> MoviesManager.MoviesManagerInterface?.handlePrivacyCallback(): (T) -> Unit = managerResponse(8)

fun <T : BaseResponse> NewManager.NewManagerInterface?.handlePrivacyCallback(): (T) -> Unit = managerResponse(9)

fun <T : BaseResponse> PromoManager.PromoManagerInterface?.handlePrivacyCallback(): (T) -> Unit = managerResponse(10)
