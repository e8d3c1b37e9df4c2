// Stand-in for a minified class of Compose's text layout (one laid-out paragraph of a text; Compose is a
// renderer and not on the class path), under the name the app's code names.
package t3

/** Paragraph [a], which takes the lines from [startLine] until [endLine]. */
class r_2(@JvmField val a: Paragraph, @JvmField val startLine: Int, @JvmField val endLine: Int) {
    /** A paragraph; [e] is its platform text layout (u3.r_2). */
    class Paragraph(@JvmField val e: Any?)
}
