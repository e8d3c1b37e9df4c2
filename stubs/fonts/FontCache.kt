// Stand-in for Compose's AsyncTypefaceCache, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): loaded fonts, read and written under [lock].
package fonts

import cache.KeyValueCache
import support.FallbackCache

class FontCache {
    @JvmField
    val lock = Any()

    /** Recently loaded fonts. */
    @JvmField
    val primaryCache = KeyValueCache(16)

    /** Fonts kept for good. */
    @JvmField
    val secondaryCache = FallbackCache()
}
