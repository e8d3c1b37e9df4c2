/*
 * Volley reads getHeaders, getBodyContentType and getBody when it sends the request, so every
 * addPart call has to come first. The boundary field links the content type to the delimiters
 * written into the body. parseNetworkResponse decodes the reply bytes, and deliverResponse hands
 * the resulting string to the listener.
 */
package com.teldarex.trinum.trinumdal.service

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import java.io.ByteArrayOutputStream
import java.util.UUID

/**
 * A POST whose body is multipart/form-data built from the parts added with addPart; the answer is
 * read as text.
 */
open class MultipartRequest(
        url: String,
        private val reqHeaders: HashMap<String, String>?,
        private val listener: Response.Listener<String>,
        errorListener: Response.ErrorListener
) : Request<String>(Method.POST, url, errorListener) {

    class FilePart(val name: String, val contentType: String, val fileName: String, val data: ByteArray)

    /**
     * Random for each request: "----" followed by the 32 hex digits of a UUID without its hyphens,
     * 36 characters in all.
     */
    private val boundary = "----" + UUID.randomUUID().toString().replace("-", "")
    private val parts = ArrayList<FilePart>()
    /**
     * Given headers are returned as they are; with none, an empty map is made once, on first use.
     */
    private val requestHeaders: MutableMap<String, String> by lazy { reqHeaders ?: HashMap() }

    fun addPart(part: FilePart) {
        parts.add(part)
    }

    override fun getHeaders(): MutableMap<String, String> = requestHeaders

    override fun getBodyContentType(): String = "multipart/form-data; boundary=$boundary"

    override fun getBody(): ByteArray {
        val out = ByteArrayOutputStream()
        for (part in parts) {
            out.write(("--$boundary\r\nContent-Disposition: form-data; name=\"${part.name}\"; filename=\"${part.fileName}\"\r\n" +
                    "Content-Type: ${part.contentType}\r\n\r\n").toByteArray(Charsets.UTF_8))
            out.write(part.data)
            out.write("\r\n".toByteArray(Charsets.UTF_8))
        }
        // Closing delimiter; with no parts added, the body is only this line.
        out.write("--$boundary--\r\n".toByteArray(Charsets.UTF_8))
        return out.toByteArray()
    }

    /**
     * The charset comes from the Content-Type header, or UTF-8 when the header names none.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<String> =
            Response.success(String(response.data, charset(HttpHeaderParser.parseCharset(response.headers, "UTF-8"))),
                    HttpHeaderParser.parseCacheHeaders(response))

    override fun deliverResponse(response: String) = listener.onResponse(response)
}
