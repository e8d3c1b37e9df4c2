package app.core

import android.net.Uri

/**
 * A client that posts one request: [setUri] sets the address, [setHeaders] the headers, [post] posts the body and gives
 * the response code, [responseBody] the response body, [correlationId] the server's correlation id.
 */
interface PostRequestClient {
    fun post(bs: ByteArray): Int

    fun correlationId(): String?

    fun setHeaders(headers: HashMap<*, *>)

    fun setUri(uri: Uri)

    fun responseBody(): ByteArray?
}
