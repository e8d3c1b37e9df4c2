/*
 * Sends a contact-us form: postContactUs notifies the optional listener, builds the post request
 * with a callback from handlePrivacyCallback, and passes the request to cancelRequestByMethod with
 * the shared VolleyManager.
 */
package com.teldarex.trinum.trinumdal.managers

import app.jalrinia.cancelRequestByMethod
import com.teldarex.trinum.trinumdal.VolleyManager
import com.teldarex.trinum.trinumdal.input.ContactUsInputModel
import com.teldarex.trinum.trinumdal.service.RequestBuilder

class ContactManager {

    companion object : BaseManager() {

        /**
         * Created on first access; Kotlin's default lazy mode synchronizes that creation.
         */
        val instance: ContactManager by lazy { ContactManager() }
    }

    interface ContactManagerInterface : BaseManager.BaseManagerInterface {
        fun onPostContact()
    }

    fun postContactUs(contactUsInputModel: ContactUsInputModel, cmi: ContactManagerInterface? = null) {
        cmi?.initService()
        RequestBuilder.postContactUs(contactUsInputModel, cmi.handlePrivacyCallback()).resquest
                .cancelRequestByMethod(Thread.currentThread().stackTrace[1].methodName, VolleyManager.instance)
    }
}
