/*
 * Reads the common Stripe payment status fields on a Default-dispatcher coroutine, then hands a
 * successful payload to the subclass's parseSuccessData before signalling completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.utils.boolean
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

abstract class BaseStripePaymentStatusResponse : BaseResponse() {
    var success: Boolean = false
    var message: String? = null
    var ready: Boolean = false

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            // Missing ready or success flags read as false and message stays null; completion runs
            // even when data is absent, leaving all three at their defaults.
            response.obj("data")?.let { data ->
                ready = data.boolean("ready") ?: false
                success = data.boolean("success") ?: false
                message = data.string("message")
                if (success) parseSuccessData(data)
            }
            completion()
        }
    }

    abstract fun parseSuccessData(data: JSONObject)
}
