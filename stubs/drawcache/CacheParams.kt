// Stand-in for Compose's CacheDrawScope's draw params, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the size (packed) and layout direction a cached draw is made for.
package drawcache

import f4.m_2

class CacheParams(@JvmField var size: Long, @JvmField var layoutDirection: m_2) {
    fun size(): Long = size
}
