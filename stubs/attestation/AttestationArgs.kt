// Stand-in for a class of the card payment SDK's attestation (a sign-in service, not rebuilt: it checks no device and reaches no server) (the screen's arguments), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package attestation

class AttestationArgs(@JvmField val publishableKey: String, @JvmField val productUsage: Set<String>)
