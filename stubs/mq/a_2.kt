// Stand-in for a minified class of the card payment SDK (its billing details form), under the name the
// app's code names (the payment processor's SDK is not rebuilt); it holds only the members
// app.core.ComponentHolder uses and does no payment work.
package mq

import es.x1_2

/**
 * Kind 1: joins the values of the billing form's flows, the name's entries, the address's entries and
 * the keys of the address fields shown, into the entries of the form (the name, then the shown address
 * fields).
 */
@Suppress("UNCHECKED_CAST")
class a_2(@JvmField val owner: Any?, continuation: Any?, @JvmField val kind: Int) : (Array<Any?>) -> Any? {
    override fun invoke(values: Array<Any?>): Any? {
        val name = values[0] as List<Pair<x1_2, Any?>>
        val address = values[1] as List<Pair<x1_2, Any?>>
        val shown = values[2] as List<x1_2>
        return name + address.filter { it.first in shown && name.none { entry -> entry.first == it.first } }
    }
}
