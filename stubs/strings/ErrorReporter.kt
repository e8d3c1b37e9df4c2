// Stand-in for the payment library's resolvable text (a payment service, not rebuilt), under the name
// the code imports: a string resource with its format arguments, resolved later against a Context.
package strings

object ErrorReporter {
    class ResolvableText(@JvmField val id: Int, @JvmField val args: List<Any>, @JvmField val transformations: List<Any?>)

    @JvmStatic
    fun resolveString(id: Int, args: Array<Any>, transformations: List<Any?>): ResolvableText =
        ResolvableText(id, args.toList(), transformations)
}
