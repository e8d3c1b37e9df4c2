// Stand-in for Compose's AnnotatedString, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): text with tagged ranges.
package richtext

class AnnotatedText(@JvmField val text: String, @JvmField val annotations: List<Range>) {
    /** A [tag]ged [item] over [start] to [end] (exclusive). */
    class Range(@JvmField val item: String, @JvmField val start: Int, @JvmField val end: Int, @JvmField val tag: String)

    /**
     * The ranges tagged [tag] that overlap [start] to [end]; when start equals end, those that cover
     * that one position.
     */
    fun annotationsAt(start: Int, end: Int, tag: String): List<Range> =
        annotations.filter {
            it.tag == tag && if (start == end) it.start <= start && start < it.end else maxOf(start, it.start) < minOf(end, it.end)
        }
}
