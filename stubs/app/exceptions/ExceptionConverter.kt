// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.CallbackDispatcher uses
// and does no payment work.
package app.exceptions

/** Turns any throwable into the exception the failure reporter takes, keeping it as the cause. */
object ExceptionConverter {
    fun convert(e: Throwable): Exception = e as? Exception ?: RuntimeException(e)
}
