// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.cinema.CouponsLazyInitializer
// uses and does no payment work.
package app.cinema.ui

/** Takes the sign-up form's status. */
fun interface z0_2 {
    fun invoke(status: Any?)
}
