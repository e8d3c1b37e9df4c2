// Stand-in for a class of the card payment SDK's attestation (a sign-in service, not rebuilt: it checks no device and reaches no server) (a provider from a factory), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package factories

class ContextProviderAdapter(private val factory: () -> Any?, @JvmField val kind: Int) : scoping.CachedProvider.Source {
    override fun get(): Any? = factory()
}
