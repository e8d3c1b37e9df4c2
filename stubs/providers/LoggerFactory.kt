// Stand-in for a class of the card payment SDK's attestation (a sign-in service, not rebuilt: it checks no device and reaches no server) (gives its logger), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package providers

/** Kind 24: the logger, which writes to the device log. */
class LoggerFactory(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = android.util.Log::class.java.name
}
