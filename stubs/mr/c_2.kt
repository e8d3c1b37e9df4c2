// Stand-in for a minified class of the card payment SDK's 3-D Secure part, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.cinema.CouponsLazyInitializer uses.
package mr

import android.util.Log

/** Reports errors; here they go to the log. */
open class c_2 {
    open fun c(error: Throwable) {
        Log.e("3DS2", error.message ?: error.toString(), error)
    }
}
