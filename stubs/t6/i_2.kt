// Stand-in for a minified class of Jetpack Navigation for Compose (a navigator's state), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package t6

/** The entries the navigator holds; [g] readies an entry for a transition, [e] pops one. */
open class i_2 {
    @JvmField
    val transitioning = LinkedHashSet<s6.k>()

    @JvmField
    val popped = ArrayList<s6.k>()

    fun g(entry: s6.k) {
        transitioning.add(entry)
    }

    fun e(entry: s6.k, saveState: Boolean) {
        transitioning.remove(entry)
        popped.add(entry)
    }
}
