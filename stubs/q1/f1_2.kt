// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s text field sizes, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package q1

object f1_2 {
    /** The packed size (width high, height low) of an empty line in [fontSize] pixels at [density]. */
    @JvmStatic
    fun b(fontSize: Float, density: Float, fontResolver: Any?): Long {
        val height = Math.ceil((fontSize * density).toDouble()).toLong()
        return height and 0xffffffffL
    }
}
