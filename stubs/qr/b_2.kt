// Stand-in for a minified class of the card payment SDK's 3-D Secure part, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.cinema.CouponsLazyInitializer uses.
package qr

import org.json.JSONObject

/**
 * A challenge request: [a] the message version, [b] the 3DS server's transaction id, [c] the ACS's
 * transaction id, [d] the SDK's transaction id.
 */
class b_2(@JvmField val a: String, @JvmField val b: String, @JvmField val c: String, @JvmField val d: String) {
    /** The request as the JSON message that is sent. */
    fun f(): JSONObject = JSONObject()
        .put("messageType", "CReq")
        .put("messageVersion", a)
        .put("threeDSServerTransID", b)
        .put("acsTransID", c)
        .put("sdkTransID", d)

    override fun toString(): String =
        "CReqData(messageVersion=$a, threeDsServerTransId=$b, acsTransId=$c, sdkTransId=$d)"

    companion object {
        /** A copy of [data]; the three other arguments and the mask leave every field as it is. */
        @JvmStatic
        fun b(data: b_2, x: Any?, y: Any?, z: Any?, mask: Int): b_2 = b_2(data.a, data.b, data.c, data.d)
    }
}
