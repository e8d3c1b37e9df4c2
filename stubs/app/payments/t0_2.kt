// Stand-in for a minified class of the card payment SDK's 3-D Secure part, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.cinema.CouponsLazyInitializer uses.
package app.payments

import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

/**
 * Sends challenge requests: [c] posts them, [b] reports errors, [e] reads the responses. Messages go
 * as plain JSON: the SDK's message encryption is not rebuilt.
 */
class t0_2(@JvmField val c: Http, @JvmField val b: mr.c_2, @JvmField val e: Processor) {
    /** Posts bodies to [url] on the context [d]. */
    class Http(private val url: String, @JvmField val d: CoroutineContext = Dispatchers.IO) {
        /** Posts [body] as [contentType]; the response's body and whether it is JSON. */
        fun post(body: String, contentType: String): h0_2 {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", contentType)
                connection.outputStream.use { it.write(body.toByteArray()) }
                val code = connection.responseCode
                if (code !in 200..299) throw java.io.IOException("Unsuccessful response code from $url: $code")
                val content = connection.inputStream.use { it.readBytes().decodeToString() }
                val type = connection.contentType.orEmpty()
                return h0_2(content, type.startsWith("application/json"))
            } finally {
                connection.disconnect()
            }
        }
    }

    /** Reads responses: [c] reports errors, [d] is the challenge's configuration. */
    class Processor(@JvmField val c: mr.c_2, @JvmField val d: pr.n_2) {
        /** The message in [content]. */
        fun c0(content: String): JSONObject = JSONObject(content)
    }

    companion object {
        /** The body that [executor] sends for [payload]. */
        @JvmStatic
        fun a(executor: t0_2, payload: JSONObject): String = payload.toString()
    }
}
