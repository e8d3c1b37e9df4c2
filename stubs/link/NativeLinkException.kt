// Stand-in for a class of the card payment SDK's Link sign-in (a sign-in service, not rebuilt: it reaches no server) (no arguments were given), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package link

class NativeLinkException(message: String) : IllegalStateException(message)
