// Stand-in for Compose's TypefaceResult.Immutable, under the name the minified code imports (Compose is
// a renderer and is not rebuilt): a typeface that is already loaded.
package fonts

class ImmediateResult(override val value: Any?, @JvmField val cacheable: Boolean) : TypefaceResult {
    override fun isCacheable(): Boolean = cacheable
}
