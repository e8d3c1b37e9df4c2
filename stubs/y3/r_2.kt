// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s offset mapping of a visual transformation, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package y3

interface r_2 {
    /** The transformed offset of an original one. */
    fun m(offset: Int): Int
}
