// Stand-in for the card payment SDK's error message lookup, under the name the app's code names (the
// payment processor's SDK is not rebuilt): it shows the error's own message.
package errormessages

object ErrorMessages {
    @JvmStatic
    fun resolve(error: Throwable): String? = error.message
}
