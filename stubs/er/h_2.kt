// Stand-in for a minified class of the card payment SDK's Link consumer API, under the name the app's code names (the payment
// processor's SDK is not rebuilt; a payment service). It holds only the members app.billboard3.ContinuationTask uses. This stand-in reaches no server: every
// call fails, so no payment details are made or shared.
package er

open class h_2 {
    /** Creates payment details for a consumer session. */
    open suspend fun c(clientSecret: String, params: xo.q0_2, publishableKey: String, options: Any?): Result<Any?> =
        Result.failure(IllegalStateException("The payment service is not available"))

    /** Shares payment details. */
    open suspend fun h(first: String, second: String, items: List<*>, publishableKey: String, options: Any?): Any? =
        throw IllegalStateException("The payment service is not available")
}
