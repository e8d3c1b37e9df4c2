// Stand-in for Compose's AsyncTypefaceCache.put, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): stores a font's load result among the recently loaded fonts.
package fonts

object FontCacheHolder {
    @JvmStatic
    fun put(cache: FontCache, entry: FontEntry, loader: FontLoader.PlatformLoader, typeface: Any?) {
        synchronized(cache.lock) {
            cache.primaryCache.put(FontCacheKey(entry), CachedFont(typeface))
        }
    }
}
