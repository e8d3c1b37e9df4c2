// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s units (layout constraints), under the name the app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package unit

object ConstraintsFactory {
    /** No bound. */
    const val INFINITY = Int.MAX_VALUE

    /**
     * Constraints of at most [maxWidth] by [maxHeight], packed as maxWidth in the high 32 bits and
     * maxHeight in the low. [mask] marks defaults: bit 2 leaves the width unbounded, bit 8 the height
     * (bits 1 and 4, the minimums, are always 0 here).
     */
    @JvmStatic
    fun create(maxWidth: Int, maxHeight: Int, mask: Int): Long {
        val width = if (mask and 2 != 0) INFINITY else maxWidth
        val height = if (mask and 8 != 0) INFINITY else maxHeight
        return (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun maxWidth(constraints: Long): Int = (constraints ushr 32).toInt()

    @JvmStatic
    fun maxHeight(constraints: Long): Int = (constraints and 0xFFFFFFFFL).toInt()
}
