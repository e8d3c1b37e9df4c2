// Stand-in for Compose's font cache key, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): the font a cache entry is for.
package fonts

data class FontCacheKey(val entry: FontEntry)
