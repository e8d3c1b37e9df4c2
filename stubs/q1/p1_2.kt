// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s text layout holder, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package q1

/** A laid-out text ([a]): a.a.a.b is its text, b gives a character's box. */
class p1_2(@JvmField val a: Result) {
    class Text(@JvmField val b: String)

    class Input(@JvmField val a: Text)

    /** Monospaced boxes of [charWidth] by [lineHeight] on one line. */
    class Result(@JvmField val a: Input, private val charWidth: Float, private val lineHeight: Float) {
        fun b(offset: Int): p2.c_2 = p2.c_2(offset * charWidth, 0f, (offset + 1) * charWidth, lineHeight)
    }
}
