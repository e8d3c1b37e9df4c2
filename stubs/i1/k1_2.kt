// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s scroll scope, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package i1

interface k1_2 {
    /** Scrolls by [pixels] and gives what was used. */
    fun a(pixels: Float): Float
}
