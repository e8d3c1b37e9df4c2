// Stand-in for Compose's asynchronous font list loader, under the name the minified code imports
// (Compose is a renderer and is not rebuilt): loads the fonts still pending, in order, and hands the
// first typeface that loads to [onLoaded], caching each result.
package fonts

class AsyncFontLoad(
    @JvmField val pending: List<*>,
    @JvmField var current: Any?,
    @JvmField val request: FontRequest,
    @JvmField val cache: FontCache,
    @JvmField val onLoaded: Function1<*, *>,
    @JvmField val platformLoader: FontLoader.PlatformLoader,
) {
    @Suppress("UNCHECKED_CAST")
    fun load() {
        for (font in pending) {
            val entry = font as FontEntry
            val typeface = try {
                fontresources.FontResources.loadTypeface(platformLoader.context, entry.resourceId)
            } catch (e: Exception) {
                null
            }
            FontCacheHolder.put(cache, entry, platformLoader, typeface)
            if (typeface != null) {
                current = typeface
                (onLoaded as (Any?) -> Any?).invoke(ImmediateResult(typeface, true))
                return
            }
        }
    }
}
