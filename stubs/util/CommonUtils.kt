// Stand-in for a minified helper of the card payment SDK, under the name the app's code names.
package util

object CommonUtils {
    /** The code reported for an error: its class's simple name. */
    @JvmStatic
    fun errorCode(error: Throwable): String? = error.javaClass.simpleName
}
