// Stand-in for a minified lambda of the payment processor's SDK, under the name the app's code names (the
// SDK is not rebuilt): reads a launcher setting from the configuration [provider] gives, when asked
// (kind 0 the key, kind 1 the account). The configuration is outside code that is not rebuilt, so the
// value the provider gives is handed on as it is.
package mp

class t_2(@JvmField val provider: zs.a_2, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = provider.get()
}
