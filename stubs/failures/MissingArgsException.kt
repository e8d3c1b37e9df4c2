// Stand-in for a class of the card payment SDK's attestation (a sign-in service, not rebuilt: it checks no device and reaches no server) (no arguments were given), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package failures

class MissingArgsException(message: String) : IllegalArgumentException(message)
