// Stand-in for Compose's PointerInputEventData (Compose is a renderer, not on the class path): one
// pointer of an input event. Positions are packed offsets (x and y floats in one long).
package pointer

class PointerData(
    val id: Long,
    val uptime: Long,
    val positionOnScreen: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val type: Int,
    val historical: List<*>,
    val scrollDelta: Long,
    val originalPosition: Long
)
