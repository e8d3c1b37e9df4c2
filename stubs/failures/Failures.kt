// Stand-in for the card payment SDK's error wrapping, under the name the app's code names (the payment
// processor's SDK is not rebuilt): an error becomes a coded one, keeping its message.
package failures

object Failures {
    fun wrap(error: Throwable): CodedException =
        error as? CodedException ?: CodedException(error.message, error.javaClass.simpleName)
}
