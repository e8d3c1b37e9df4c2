// Stand-in for Compose's TypefaceResult, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): a resolved typeface, and whether it may be cached.
package fonts

interface TypefaceResult {
    val value: Any?

    fun isCacheable(): Boolean
}
