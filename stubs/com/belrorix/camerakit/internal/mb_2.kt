// Stand-in for a minified class of Compose's text input (the editing buffer; Compose is a renderer
// and is not rebuilt), under the name the app's code names: text [f], selection [b]..[c] and
// composing region [d]..[e] (-1 when none).
package com.belrorix.camerakit.internal

class mb_2(text: String, selectionStart: Int, selectionEnd: Int) {
    @JvmField
    val f: Any = kn0(text)

    @JvmField
    var b: Int = selectionStart

    @JvmField
    var c: Int = selectionEnd

    @JvmField
    var d: Int = -1

    @JvmField
    var e: Int = -1

    /** Replaces [start]..[end] with [text]; the cursor goes after it and the composing region ends. */
    fun g(start: Int, end: Int, text: String) {
        val from = minOf(start, end)
        (f as kn0).replace(from, maxOf(start, end), text)
        b = from + text.length
        c = b
        d = -1
        e = -1
    }

    /** Sets the selection. */
    fun i(start: Int, end: Int) {
        b = start
        c = end
    }
}
