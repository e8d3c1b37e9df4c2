// Stand-in for the card payment SDK's exception with an error code, under the name the app's code
// names (the payment processor's SDK is not rebuilt).
package failures

/** A failure with a message and the error code string reported with it. */
class CodedException(message: String?, @JvmField val code: String?) : Exception(message)
