// Stand-in for a cache of Compose's text module, under the name the minified code imports (Compose is
// a renderer and is not rebuilt): entries that are kept for good.
package support

class FallbackCache {
    private val entries = HashMap<Any, Any?>()

    fun get(key: Any): Any? = entries[key]
}
