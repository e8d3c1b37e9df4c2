package app.merge

import app.cinema.model.CandyCartItem

/**
 * Joins four LiveData values for the candy bar; kind 2 gives the cart extras shown in the
 * screen's extras list (empty when none are chosen).
 */
class QuadCombiner(@JvmField val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        2 -> (p3 as List<CandyCartItem>?)?.toList() ?: emptyList<CandyCartItem>()
        else -> throw UnsupportedOperationException("QuadCombiner kind $kind")
    }
}
