/*
 * Loads paged now items for a cinema. Each response goes to the file-level handlePrivacyCallback
 * overload, which runs DispatchTask with the manager. Unlike the other managers' object fields,
 * nows is an instance field, so results belong to whichever instance ran getNow.
 */
package com.teldarex.trinum.trinumdal.managers

import app.jalrinia.cancelRequestByMethod
import com.teldarex.trinum.trinumdal.VolleyManager
import com.teldarex.trinum.trinumdal.models.NowModel
import com.teldarex.trinum.trinumdal.service.RequestBuilder
import com.teldarex.trinum.trinumdal.responses.GetNowResponse
import app.checkout.DispatchTask

class NowManager {

    companion object : BaseManager() {

        val instance: NowManager by lazy { NowManager() }
    }

    var nows: ArrayList<NowModel>? = null

    interface NowManagerInterface : BaseManager.BaseManagerInterface {
        fun onGetNow(items: ArrayList<NowModel>)
    }

    fun getNow(cinemaId: String, index: Int, nmi: NowManagerInterface? = null) {
        nmi?.initService()
        // Passing this selects the overload below and ties the response to this instance; cinemaId
        // and index go to the request unchanged.
        RequestBuilder.getNow(cinemaId, index, nmi.handlePrivacyCallback(this))
                .resquest.cancelRequestByMethod(Thread.currentThread().stackTrace[1].methodName, VolleyManager.instance)
    }
}

/** The now results go through DispatchTask's now case (8), which also keeps them on the manager. */
fun NowManager.NowManagerInterface?.handlePrivacyCallback(manager: NowManager): (GetNowResponse) -> Unit =
        { response -> response.build { DispatchTask(this, response, manager, 8).invoke() } }
