// Stand-in for the card payment SDK's payload encoder, under the name the app's code names (the payment
// processor's SDK is not rebuilt): writes a payload as JSON with the served Gson.
package encoding

import com.google.gson.Gson

object Encoder {
    @JvmStatic
    fun encode(payload: Any?): String = Gson().toJson(payload)
}
