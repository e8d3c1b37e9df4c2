/*
 * Holds the fields of an email-verification reply, all nullable and initially null, so an unset
 * value stays distinguishable from false or empty; parseData launches PaymentCoroutine on the IO
 * dispatcher with this response, the callback and 6.
 */
package com.teldarex.trinum.trinumdal.responses

import app.response.handlers.PaymentCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostVerifyEmailResponse : BaseResponse() {
    var available: Boolean? = null
    var hasLoyaltyAccount: Boolean? = null

    var token: String? = null
    var firstName: String? = null
    var fLastName: String? = null
    var mLastName: String? = null
    var phone: String? = null
    var birthdate: String? = null
    var gender: String? = null
    var cinemaId: String? = null
    var currentLevel: String? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = PaymentCoroutine(this, completion, null, 6))
    }

}
