package app.text

/**
 * Fills the pattern's '#' slots with this text's characters in order. The pattern's other
 * characters show only while raw characters remain; characters beyond the pattern are dropped.
 */
fun String.formatWith(pattern: String): String {
    val out = StringBuilder()
    var next = 0
    for (slot in pattern) {
        if (next >= length) break
        if (slot == '#') {
            out.append(this[next])
            next++
        } else {
            out.append(slot)
        }
    }
    return out.toString()
}

/** Whether the text shows nothing: empty or only whitespace. */
fun String.isBlankValue(): Boolean = isBlank()
