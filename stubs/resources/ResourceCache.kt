// Stand-in for Compose's a resource cache, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): resources kept by key.
package resources

class ResourceCache {
    @JvmField
    val entries: MutableMap<Any?, Any?> = HashMap()

    fun get(key: Any?): Any? = entries[key]
}
