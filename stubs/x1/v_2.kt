// Stand-in for a minified class of Compose's runtime (a renderer, not on the class path; nothing here recomposes) (a composition), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package x1

interface v_2 {
    /** Marks all of the composition as needing to be composed again. */
    fun s()
}
