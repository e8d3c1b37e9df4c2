// Stand-in for a class of the card payment SDK's attestation (a sign-in service, not rebuilt: it checks no device and reaches no server) (makes its event reporter), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package modules

class Factory2(private val logger: () -> Any?, private val options: scoping.CachedProvider.Source, @JvmField val kind: Int) : scoping.CachedProvider.Source {
    override fun get(): Any? = analytics.EventReporter(logger(), options.get() as Boolean)
}
