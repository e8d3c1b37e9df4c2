// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s text field helpers, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package q1

object r0 {
    /** Ends the field's input session; Compose holds it, so there is nothing to end here. */
    @JvmStatic
    fun i(fieldState: v0_2) {
    }
}
