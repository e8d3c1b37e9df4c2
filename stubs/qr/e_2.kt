// Stand-in for a minified class of the card payment SDK's 3-D Secure part, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.cinema.CouponsLazyInitializer uses.
package qr

/**
 * A challenge response: [x0] the message version, [a] the 3DS server's transaction id, [b] the ACS's
 * transaction id, [D0] the SDK's transaction id; [json] the whole message.
 */
class e_2(
    @JvmField val x0: String,
    @JvmField val a: String,
    @JvmField val b: String,
    @JvmField val D0: String,
    @JvmField val json: org.json.JSONObject,
)
