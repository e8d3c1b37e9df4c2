// Stand-in for a minified class of the card payment SDK (its billing details form), under the name the
// app's code names (the payment processor's SDK is not rebuilt); it holds only the members
// app.core.ComponentHolder uses and does no payment work.
package app.payment3

import kotlinx.coroutines.flow.map

/** A one-line text field of a form: the key [identifier] and the text of [controller]. */
class z3_2(@JvmField val identifier: es.x1_2, @JvmField val controller: c4_2) : w3_2 {
    override fun g(): hu.i_2<List<Pair<es.x1_2, js.a_2>>> = object : hu.i_2<List<Pair<es.x1_2, js.a_2>>> {
        override suspend fun a(collector: hu.j_2<List<Pair<es.x1_2, js.a_2>>>) =
            controller.value.map { listOf(identifier to js.a_2(it)) }.collect { collector.d(it) }
    }
}
