// Stand-in for a minified class of Compose's text layout, under the name the app's code names (Compose is a
// renderer and not on the class path; its text layout is handed in by the renderer). It holds only the
// members app.signup.ui.UiHelpers uses.
package t3

object g0_2 {
    /** The text range from [start] to [end], packed as p0_2 reads it. */
    @JvmStatic
    fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    /** The index in [paragraphs] (r_2, in order) of the paragraph that holds [line]. */
    @JvmStatic
    fun e(line: Int, paragraphs: List<Any?>): Int {
        var low = 0
        var high = paragraphs.size - 1
        while (low <= high) {
            val middle = (low + high) ushr 1
            val paragraph = paragraphs[middle] as r_2
            when {
                line < paragraph.startLine -> high = middle - 1
                line >= paragraph.endLine -> low = middle + 1
                else -> return middle
            }
        }
        return if (paragraphs.isEmpty()) -1 else low.coerceAtMost(paragraphs.size - 1)
    }
}
