// Stand-in for a class of the card payment SDK's Link sign-in (a sign-in service, not rebuilt: it reaches no server) (the screen's arguments), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package link

class MovieDetails(
    @JvmField val configuration: Any?,
    @JvmField val accountIds: Any?,
    @JvmField val surface: Any?,
    @JvmField val callbackId: Any?,
    @JvmField val launchMode: Any?,
    @JvmField val expressMode: Any?,
    @JvmField val accountInfo: Any?,
    @JvmField val publishableKey: String?,
    @JvmField val stripeAccountId: String?
)
