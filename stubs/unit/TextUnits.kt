// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s units (packed text sizes: the unit type in the high bits, the value's
// float bits in the low 32), under the name the app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package unit

object TextUnits {
    /** The unit type of a packed size (4294967296 is sp, 8589934592 em). */
    @JvmStatic
    fun type(size: Long): Long = size and 0xFF00000000L

    /** The value of a packed size. */
    @JvmStatic
    fun value(size: Long): Float = java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt())
}
