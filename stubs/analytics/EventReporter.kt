// Stand-in for a class of the card payment SDK's attestation (a sign-in service, not rebuilt: it checks no device and reaches no server) (reports its events; sends nothing), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package analytics

class EventReporter(@JvmField val logger: Any?, @JvmField val enabled: Boolean)
