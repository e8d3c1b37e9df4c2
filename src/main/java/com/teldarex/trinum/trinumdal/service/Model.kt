package com.teldarex.trinum.trinumdal.service

import com.android.volley.VolleyError
import com.teldarex.trinum.trinumdal.responses.BaseResponse

/**
 * One reply of a request on its way to the handler: the response object it fills and, for a
 * failed call, Volley's error. deliver parses the reply (or records the error) and hands the
 * response to the handler once its data is built.
 */
class Model<T : BaseResponse>(val response: T, val error: VolleyError? = null) {

    fun fromJson(body: String): Model<T> {
        response.serviceSuccess(body)
        return this
    }

    fun deliver(handler: (T) -> Unit) {
        error?.let { response.serviceError(it) }
        response.build { handler(response) }
    }
}
