// Stand-in for a minified class of the card payment SDK's 3-D Secure part, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.cinema.CouponsLazyInitializer uses.
package pe

import java.util.concurrent.TimeoutException

/** Results of challenge requests. */
object x_2 {
    /** The result of [request] when the challenge timed out. */
    @JvmStatic
    fun g(request: qr.b_2): pr.q_2 = pr.q_2(TimeoutException("Challenge request timed out: $request"))
}
