// Stand-in for a class of the card payment SDK's attestation (a sign-in service, not rebuilt: it checks no device and reaches no server) (makes its analytics requests), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package factories

class ArgsHolder(@JvmField val context: android.content.Context, @JvmField val publishableKeyProvider: () -> Any, @JvmField val productUsage: Set<*>)
