// Stand-in for a minified class of the card payment SDK (its Link sign-in), under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package nb

/** Maps a lookup's raw result to its outcome. */
object n_2 {
    /** A failed result gives wn.j0_2 with its error; an outcome is kept; anything else counts as no account. */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun F(result: Any?): Any = when (result) {
        is Result.Failure -> wn.j0_2(result.exception)
        is wn.m0_2, is wn.l0_2, is wn.j0_2, is wn.i0_2, is wn.k0_2 -> result
        else -> wn.m0_2()
    }
}
