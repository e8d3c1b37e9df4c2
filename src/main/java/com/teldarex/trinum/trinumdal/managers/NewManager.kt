/*
 * Loads news items: getNews notifies the optional listener, builds the request with a callback
 * from handlePrivacyCallback, and passes it to cancelRequestByMethod with the shared
 * VolleyManager.
 */
package com.teldarex.trinum.trinumdal.managers

import app.jalrinia.cancelRequestByMethod
import com.teldarex.trinum.trinumdal.VolleyManager
import com.teldarex.trinum.trinumdal.models.NewModel
import com.teldarex.trinum.trinumdal.service.RequestBuilder

object NewManager {

    /**
     * Shared by all callers; null until assigned.
     */
    var news: List<NewModel>? = null

    interface NewManagerInterface : BaseManager.BaseManagerInterface {
        fun onGetNews(news: ArrayList<NewModel>)
    }

    fun getNews(nmi: NewManagerInterface? = null) {
        nmi?.initService()

        RequestBuilder.getNews(nmi.handlePrivacyCallback()).resquest
                .cancelRequestByMethod(Thread.currentThread().stackTrace[1].methodName, VolleyManager.instance)
    }

}
