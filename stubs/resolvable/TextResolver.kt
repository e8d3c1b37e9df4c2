// Stand-in for the card payment SDK's resolvable text, under the name the app's code names (the payment
// processor's SDK is not rebuilt); app.handlers.MultiHandler builds its forms with it.
package resolvable

/** A string resource with its format arguments, resolved when shown. */
class ResolvableString(@JvmField val resId: Int, @JvmField val args: Array<Any?>, @JvmField val transformations: List<*>)

object TextResolver {
    @JvmStatic
    fun resolve(resId: Int, args: Array<Any?>, transformations: List<*>): ResolvableString = ResolvableString(resId, args, transformations)
}
