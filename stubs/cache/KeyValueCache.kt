// Stand-in for a cache of Compose's text module, under the name the minified code imports (Compose is
// a renderer and is not rebuilt): a size-bounded cache, handing on to androidx.collection's LruCache.
package cache

import androidx.collection.LruCache

class KeyValueCache(maxSize: Int) {
    private val cache = LruCache<Any, Any>(maxSize)

    fun get(key: Any): Any? = cache.get(key)

    fun put(key: Any, value: Any): Any? = cache.put(key, value)

    fun remove(key: Any): Any? = cache.remove(key)
}
