package com.teldarex.trinum.trinumdal.responses

import android.os.Handler
import android.os.Looper
import com.teldarex.trinum.trinumdal.service.TrinumError
import com.teldarex.trinum.trinumdal.utils.getJSONArray
import com.teldarex.trinum.trinumdal.utils.getJSONObject
import com.teldarex.trinum.trinumdal.utils.string
import com.android.volley.VolleyError as r_2
import org.json.JSONObject

/**
 * Filled by serviceSuccess or serviceError, then finished through build; subclasses read their
 * fields from response["data"].
 */
abstract class BaseResponse {
    var response: JSONObject = JSONObject()
        private set
    open var error: TrinumError? = null


    fun serviceSuccess(responseBody: String) {
        // The body is walked in 1000-character chunks without further processing
        responseBody.chunked(1000).forEachIndexed { index, part ->
        }
        // response must be set before the "error" lookup on the next line, which reads it.
        this.response = normalizeResponse(responseBody)
        response.optJSONObject("data")?.string("error")?.let {
            error = TrinumError(it)
        }
    }

    open fun serviceError(err: r_2) {
        error = TrinumError(err)
    }

    open fun parseData(completion: () -> Unit) = completion.invoke()

    fun build(completion: () -> Any?) {
        // When an error is set, parseData is skipped and completion runs at once on the caller's
        // thread. The callbacks handed in may return a value; it is dropped. Responses parse on
        // background threads; their completion is handed back on the main thread, as the
        // listeners update views.
        if (error != null) completion.invoke()
        else parseData {
            if (Looper.myLooper() == Looper.getMainLooper()) completion.invoke()
            else Handler(Looper.getMainLooper()).post { completion.invoke() }
        }
    }

    /**
     * Wraps the body under "data". For example, a body of "x\n[1,2]" gives {"data":[1,2]}. An
     * object is tried before an array, and neither gives an empty "data" object.
     */
    open fun normalizeResponse(responseBody: String): JSONObject {
        // Only the last line of the body is parsed
        val response = responseBody
            .split("\n")
            .last()

        val obj = response.getJSONObject()
        if (obj != null) return JSONObject().put("data", obj)

        val arr = response.getJSONArray()
        if (arr != null) return JSONObject().put("data", arr)

        return JSONObject().put("data", JSONObject())
    }
}
