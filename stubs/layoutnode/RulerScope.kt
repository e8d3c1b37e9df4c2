// Stand-in for Compose's ruler scope of a layout node, under the name the app's code imports (Compose
// is a renderer and is not rebuilt): the node whose rulers are set, the node's position on screen and
// size as first seen (position holds the unset value until then), whether any ruler was given, and
// the value given to each ruler.
package layoutnode

class RulerScope(@JvmField val node: Node) {
    @JvmField
    var hasRulers: Boolean = false

    @JvmField
    var position: Long = 9223372034707292159L

    @JvmField
    var size: Long = 0L

    @JvmField
    val provided: HashMap<Any, Int> = HashMap()

    fun provide(ruler: Any, value: Int) {
        provided[ruler] = value
    }

    /** The layout node: its coordinates and the owner (window) it is attached to. */
    interface Node {
        fun coordinates(): Coordinates

        fun owner(): Owner
    }

    /** A node's coordinates: a local offset mapped to the screen, and the size, both packed Longs. */
    interface Coordinates {
        fun localToScreen(offset: Long): Long

        fun size(): Long
    }

    interface Owner {
        fun windowInfo(): WindowInfo
    }

    /** The window's info; reading the container size makes the caller observe its changes. */
    interface WindowInfo {
        fun readContainerSize(): Long
    }
}
