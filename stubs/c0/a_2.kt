// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names: the camera repository's lock (a), its cameras by id (c), the cameras being
// released (d, e), the release futures (f) and the count of pending releases (g).
package c0

class a_2 {
    @JvmField
    val a: Any = Any()

    @JvmField
    val c: MutableMap<String, Any?> = LinkedHashMap()

    @JvmField
    val d: MutableSet<Any?> = HashSet()

    @JvmField
    val e: MutableList<Any?> = ArrayList()

    @JvmField
    val f: MutableList<Any?> = ArrayList()

    @JvmField
    var g: Int = 0
}
