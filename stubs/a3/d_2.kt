// Stand-in for a minified class of the card payment SDK's 3-D Secure part, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.cinema.CouponsLazyInitializer uses.
package a3

import org.json.JSONObject

/** An error message of the 3-D Secure protocol: [a] its code, [b] the description, [c] the detail. */
class d_2(@JvmField val a: String, @JvmField val b: String, @JvmField val c: String?, @JvmField val json: JSONObject) {
    companion object {
        /** The error message in [json]. */
        @JvmStatic
        fun s(json: JSONObject): d_2 =
            d_2(json.optString("errorCode"), json.optString("errorDescription"), json.optString("errorDetail", null), json)

        /**
         * The Link verification screen, a composable of the payment SDK under this same minified name (for
         * app.signup.ui.UiHelpers); it is drawn by the SDK's renderer, which is not rebuilt.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun l(viewModel: oo.d_2, composer: x1.o_2, changed: Int) {
        }
    }
}
