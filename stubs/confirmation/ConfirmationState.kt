// Stand-in for the card payment SDK's confirmation states, under the names the app's code names (the
// payment processor's SDK is not rebuilt).
package confirmation

/** No confirmation runs. */
object Idle

/** A confirmation runs. */
object Confirming

/** A confirmation ended with [result]. */
class Complete(@JvmField val result: Any?)

/** A confirmation failed with [error]; [message] is shown and [kind] tells the failure's kind. */
class ErrorState(@JvmField val error: Throwable, @JvmField val message: Any?, @JvmField val kind: Any?)

/** A failure inside the sheet itself. */
object InternalFailure
