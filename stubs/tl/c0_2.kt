// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.cinema.CouponsLazyInitializer
// uses and does no payment work.
package tl

/** Takes the result of a payment step. */
fun interface c0_2 {
    fun f(result: Any?)
}
