// Stand-in for a class of the card payment SDK's attestation (a sign-in service, not rebuilt: it checks no device and reaches no server) (runs its requests; reaches no server), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package requests

class DatabaseHolder(@JvmField val reporter: analytics.EventReporter, @JvmField val workContext: kotlin.coroutines.CoroutineContext)
