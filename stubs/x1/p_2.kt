// Stand-in for a minified class of Compose's runtime (a renderer, not on the class path; nothing here recomposes) (the recomposer's snapshot apply observer), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package x1

/** Told of each applied snapshot change: it marks the recomposer's compositions as changed. */
class p_2(private val recomposer: q1_2, @JvmField val kind: Int) : (Set<Any?>, Any?) -> Any? {
    override fun invoke(changed: Set<Any?>, snapshot: Any?): Any? {
        if (changed.isNotEmpty()) for (composition in q1_2.u(recomposer)) (composition as v_2).s()
        return Unit
    }
}
