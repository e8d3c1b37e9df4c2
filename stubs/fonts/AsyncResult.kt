// Stand-in for Compose's TypefaceResult.Async, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): the typeface of a load that may still be running; not cacheable.
package fonts

class AsyncResult(@JvmField val load: AsyncFontLoad) : TypefaceResult {
    override val value: Any?
        get() = load.current

    override fun isCacheable(): Boolean = false
}
