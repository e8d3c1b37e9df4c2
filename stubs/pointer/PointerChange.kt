// Stand-in for Compose's PointerInputChange (Compose is a renderer, not on the class path): one
// pointer's current state next to its previous one.
package pointer

class PointerChange(
    val id: Long,
    val uptime: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val previousUptime: Long,
    val previousPosition: Long,
    val previousDown: Boolean,
    val type: Int,
    val historical: List<*>,
    val scrollDelta: Long,
    val originalPosition: Long
)
