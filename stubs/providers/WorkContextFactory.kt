// Stand-in for a class of the card payment SDK's attestation (a sign-in service, not rebuilt: it checks no device and reaches no server) (gives the context it works in), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package providers

/** Kind 25: background work runs on the IO dispatcher. */
class WorkContextFactory(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = kotlinx.coroutines.Dispatchers.IO
}
