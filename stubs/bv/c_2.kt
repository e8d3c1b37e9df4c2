// Stand-in for a minified class of the card payment SDK's 3-D Secure part, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.cinema.CouponsLazyInitializer uses.
package bv

import a3.d_2
import org.json.JSONObject
import qr.b_2

/** Makes error messages. */
object c_2 {
    /** The error message for [request] with [code], [description] and [detail]. */
    @JvmStatic
    fun S(request: b_2, code: Int, description: String, detail: String): d_2 {
        val json = JSONObject()
            .put("messageType", "Erro")
            .put("messageVersion", request.a)
            .put("threeDSServerTransID", request.b)
            .put("acsTransID", request.c)
            .put("sdkTransID", request.d)
            .put("errorCode", code.toString())
            .put("errorDescription", description)
            .put("errorDetail", detail)
        return d_2(code.toString(), description, detail, json)
    }
}
