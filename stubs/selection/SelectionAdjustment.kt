// Stand-in for the UI toolkit's selection adjustment (Compose is not served here), under the name
// the app's code passes: widens a raw selection, packed as in textrange.TextRanges, over the text.
package selection

fun interface SelectionAdjustment {
    fun adjust(text: CharSequence, range: Long): Long
}
