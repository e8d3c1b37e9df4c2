// Stand-in for a minified class of the card payment SDK's 3-D Secure part, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.cinema.CouponsLazyInitializer uses.
package zb

import org.json.JSONObject
import qr.e_2
import qr.f_2

/** Reads challenge responses. */
object d_2 {
    /** A spinning progress indicator (for app.signup.ui.UiHelpers); there is no window here to draw it in. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: j2.p_2, color: Long, strokeWidth: Float, trackColor: Long, composer: x1.o_2, changed: Int) {
    }

    /** Logs [message] under [tag] at debug level. */
    @JvmStatic
    fun s(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    /** The challenge response in [json]; a missing identifier is error 201, naming the field. */
    @JvmStatic
    fun B(json: JSONObject): e_2 {
        fun field(name: String): String = json.optString(name).ifEmpty {
            throw f_2(201, "A message element required as defined in Table A.1 is missing from the message.", name)
        }
        return e_2(field("messageVersion"), field("threeDSServerTransID"), field("acsTransID"), field("sdkTransID"), json)
    }
}
