// Stand-in for a minified class of the card payment SDK's 3-D Secure 2 view model, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses. No transaction runs on this stand-in: it only passes on the
// outcome it was made with, and q0 turns a challenge into a plain result, so nothing counts as paid.
package cq

class u_2(private val outcome: h_2) {
    /** The next step of the transaction. */
    fun j(): h_2 = outcome

    /** Maps a challenge to what the screen launches or returns. */
    class Mapper {
        fun j(challenge: Any?): pr.l0_2 = pr.j0_2(challenge)
    }

    @JvmField
    val q0 = Mapper()
}
