// Stand-in for a minified class of the card payment SDK's 3-D Secure part, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.cinema.CouponsLazyInitializer uses.
package pe

/** Makes the payment SDK's exceptions. */
object a0_2 {
    /** [error] as the SDK's exception: a RuntimeException is kept, anything else is wrapped. */
    @JvmStatic
    fun d(error: Throwable): RuntimeException = error as? RuntimeException ?: RuntimeException(error.message, error)
}
