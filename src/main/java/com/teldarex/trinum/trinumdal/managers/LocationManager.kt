/*
 * Loads the list of states: getStates notifies the optional listener, builds the request with a
 * callback from handlePrivacyCallback, and hands it to cancelRequestByMethod with the shared
 * VolleyManager.
 */
package com.teldarex.trinum.trinumdal.managers

import app.jalrinia.cancelRequestByMethod
import com.teldarex.trinum.trinumdal.VolleyManager
import com.teldarex.trinum.trinumdal.models.StateModel
import com.teldarex.trinum.trinumdal.service.RequestBuilder

object LocationManager : BaseManager() {

    /**
     * Shared by all callers of the singleton; null until something assigns it.
     */
    var states: List<StateModel>? = null

    interface LocationManagerInterface : BaseManagerInterface {
        fun onGetStates(states: List<StateModel>)
    }

    fun getStates(lmi: LocationManagerInterface? = null) {
        lmi?.initService()

        RequestBuilder.getStates(lmi.handlePrivacyCallback()).resquest
                .cancelRequestByMethod(Thread.currentThread().stackTrace[1].methodName, VolleyManager.instance)
    }

}
