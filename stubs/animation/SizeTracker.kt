// Stand-in for Compose's an animated-content size tracker, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the size state of each content key.
package animation

class SizeTracker {
    @JvmField
    val sizeStates: MutableMap<Any?, Any?> = LinkedHashMap()
}
