// Stand-in for a class of the card payment SDK's Link sign-in (a sign-in service, not rebuilt: it reaches no server) (gives one of its keys), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package link

/** Kind 0 gives the publishable key, kind 1 the connected account's id. */
class ArgProvider(private val args: MovieDetails, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 0) args.publishableKey else args.stripeAccountId
}
