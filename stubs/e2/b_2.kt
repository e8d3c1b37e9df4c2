// Stand-in for a minified class of Compose's runtime (a renderer, not on the class path; nothing here recomposes) (the end of a persistent ordered set's chain), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package e2

class b_2 private constructor() {
    companion object {
        /** Marks "no neighbour". */
        @JvmField
        val a = b_2()
    }
}
