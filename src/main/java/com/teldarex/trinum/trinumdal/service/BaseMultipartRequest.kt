/*
 * Wraps a multipart upload that sends one byte array as a JPEG file part, and routes the server's
 * reply or error through Model into the optional performRequest callback. Callers build it, then
 * read request to get the configured MultipartRequest to send.
 */
package com.teldarex.trinum.trinumdal.service

import com.belrorix.camerakit.internal.u92
import com.teldarex.trinum.trinumdal.responses.BaseResponse

open class BaseMultipartRequest<T : BaseResponse>(
        var reqPath: String,
        var reqHeaders: HashMap<String, String>?,
        private val multiPartyBody: ByteArray,
        var response: T,
        var performRequest: ((callBack: T) -> Unit)? = null
) {

    /**
     * A success with a null body skips the callback, and when performRequest is null neither
     * listener delivers anything.
     */
    private val multipartRequest: MultipartRequest = object : MultipartRequest(reqPath, reqHeaders, com.android.volley.Response.Listener {
        it?.let { res ->
            this.performRequest?.let { Model(this.response).fromJson(res).deliver(it) }
        }
    }, com.android.volley.Response.ErrorListener { error ->
        this.performRequest?.let { Model(this.response, error = error).deliver(it) }
    }) {
    }

    val request: MultipartRequest
        get() {
            // Completing a purchase gets a longer timeout than other calls
            val timeout = if (multipartRequest.url.contains("buy/complete")) 70000 else 30000
            multipartRequest.setRetryPolicy(u92(timeout, 0))

            // Each read of request calls addPart again, so read it once per upload.
            multipartRequest.addPart(MultipartRequest.FilePart("file", "image/jpeg", "file", multiPartyBody))
            // Removes any Content-Type entry from the headers, leaving the content type to the
            // multipart request itself.
            multipartRequest.headers.remove("Content-Type")
            return multipartRequest
        }

}
