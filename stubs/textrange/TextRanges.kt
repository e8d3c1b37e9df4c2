// Stand-in for the UI toolkit's text range helpers (Compose is not served here), under the name the
// app's code calls: a range is packed with its start in the high 32 bits and its end in the low 32.
package textrange

object TextRanges {
    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

    @JvmStatic
    fun isCollapsed(range: Long): Boolean = (range shr 32).toInt() == (range and 0xffffffffL).toInt()
}
