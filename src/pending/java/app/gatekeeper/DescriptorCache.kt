package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap
import ru.g_2
import vu.l_2

class DescriptorCache(i: Int) {

    // Variant 1 starts with a capacity of 16, any other value uses the default
     val cache :ConcurrentHashMap<g_2, Map<l_2?, Any>> = when (i) {
         1 -> ConcurrentHashMap(16)
         else -> ConcurrentHashMap()
     }

    /**
     * Null when the descriptor has no map or its map lacks the key. A null key is allowed.
     */
    operator fun get(descriptor: g_2, key: l_2?):Any? {
         return cache[descriptor]?.get(key)
    }
}
