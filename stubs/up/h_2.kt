// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendTask uses.
package up

/** What a repository is asked for. */
class b_2(@JvmField val id: String?)

/** A repository of the payment service, which is not available here: every request fails. */
class h_2 {
    suspend fun e(@Suppress("UNUSED_PARAMETER") request: b_2): Result<Any?> =
        Result.failure(IllegalStateException("No payment service"))
}
