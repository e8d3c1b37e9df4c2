package app.core

import android.net.Uri

/**
 * A client that posts one request: [o] sets the address, [m] the headers, [c] posts the body and gives
 * the response code, [u] the response body, [l] the server's correlation id.
 */
interface a_2 {
    fun c(bs: ByteArray): Int

    fun l(): String?

    fun m(headers: HashMap<*, *>)

    fun o(uri: Uri)

    fun u(): ByteArray?
}
