// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package f1

/** A navigator of a back stack drawn by Compose. */
open class y0_2 {
    /** Pops the back stack down to [entry]; Compose draws and keeps the stack, so there is nothing to pop here. */
    fun U(saveState: Any?, entry: s6.k) {
    }
}
