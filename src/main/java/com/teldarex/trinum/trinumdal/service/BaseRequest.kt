/*
 * Adapts a StringRequest so its headers, form params, encoding, content type and JSON body come
 * from constructor fields, with the reply or error delivered through Model to performRequest in
 * the same way as the multipart request. The overrides read the var fields each time they are
 * called, while reqMethod and reqPath are fixed when the inner request is built.
 */
package com.teldarex.trinum.trinumdal.service

import com.android.volley.toolbox.StringRequest
import com.belrorix.camerakit.internal.u92
import com.teldarex.trinum.trinumdal.responses.BaseResponse
import java.util.Collections
import org.json.JSONObject

open class BaseRequest<T : BaseResponse>(
        var reqMethod: Int,
        var reqPath: String,
        var reqHeaders: HashMap<String, String>?,
        var reqParamsEncoding: String?,
        var reqParams: HashMap<String, String>?,
        var reqContentType: String?,
        var reqBody: JSONObject?,
        var response: T,
        var performRequest: ((callback: T) -> Unit)? = null) {
    private val request: StringRequest = object : StringRequest(reqMethod, reqPath, com.android.volley.Response.Listener {
        it?.let { res ->
            this.performRequest?.let { Model(this.response).fromJson(res).deliver(it) }
        }
    }, com.android.volley.Response.ErrorListener { error ->
        this.performRequest?.let { Model(this.response, error = error).deliver(it) }
    }) {
        // A JSON body takes priority and is sent as its UTF-8 text, so params are then ignored;
        // without one, StringRequest's default body encodes getParams.
        override fun getBody(): ByteArray {
            val requestBody = reqBody
            if (requestBody != null) {
                val requestBodyString = requestBody.toString()
                requestBodyString?.let {
                    return it.toByteArray(Charsets.UTF_8)
                }
            }

            return super.getBody()
        }

        override fun getHeaders(): MutableMap<String, String> {
            return reqHeaders ?: Collections.emptyMap()
        }

        // The default charset comes from paramsEncoding, so a reqParamsEncoding of ISO-8859-1
        // yields "application/x-www-form-urlencoded; charset=ISO-8859-1", and null falls back to
        // Volley's UTF-8.
        override fun getBodyContentType(): String {
            return reqContentType ?: "application/x-www-form-urlencoded; charset=$paramsEncoding"
        }

        override fun getParamsEncoding(): String {
            return this@BaseRequest.reqParamsEncoding ?: super.getParamsEncoding()
        }

        override fun getParams(): Map<String, String>? {
            // Ends in an empty map when neither reqParams nor the superclass supplies params.
            return reqParams ?: super.getParams() ?: emptyMap()
        }
    }

    /**
     * Reading this also applies the retry policy, so a URL from PathBuilder.postBuyComplete() gets
     * 70000 and any other URL gets 30000.
     */
    val resquest: StringRequest
        get() {
            // Completing a purchase gets a longer timeout than other calls
            val timeout = if (request.url.contains("buy/complete")) 70000 else 30000
            request.setRetryPolicy(u92(timeout, 0))
            return request
        }

}
