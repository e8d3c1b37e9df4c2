// Stand-in for a minified class of the card payment SDK (its billing details form), under the name the
// app's code names (the payment processor's SDK is not rebuilt); it holds only the members
// app.core.ComponentHolder uses and does no payment work.
package wr

import es.x1_2
import js.a_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/**
 * The address element of the form [identifier]: one text per field, at first from [initialValues].
 * [c] is its controller, whose g gives the fields' entries; [h] gives the keys of the fields it shows
 * (the name, email and phone only where [config] asks for them).
 */
class o0_2(
    @JvmField val identifier: x1_2,
    initialValues: Map<x1_2, String?>,
    @JvmField val allowedCountries: Set<*>,
    countryCode: Any?,
    dropdown: Any?,
    sameAsShipping: Any?,
    @JvmField val config: tr.c_2
) {
    private val keys: List<x1_2> = buildList {
        if (config.showName) add(x1_2.e)
        if (config.collectEmail) add(x1_2.t0)
        if (config.mode != tr.b_2.Never) {
            add(x1_2.v0); add(x1_2.w0); add(x1_2.x0); add(x1_2.B0); add(x1_2.z0)
        }
        add(x1_2.C0)
        if (config.collectPhone) add(x1_2.u0)
    }

    private val values = keys.associateWith { MutableStateFlow(initialValues[it] ?: "") }

    @JvmField
    val c = Controller()

    @JvmField
    val h: hu.i_2<List<x1_2>> = object : hu.i_2<List<x1_2>> {
        override suspend fun a(collector: hu.j_2<List<x1_2>>) = flowOf(keys).collect { collector.d(it) }
    }

    /** The caller's form; [defaults] marks arguments left out. */
    constructor(
        identifier: x1_2, initialValues: Map<x1_2, String?>, allowedCountries: Set<*>, countryCode: Any?,
        dropdown: Any?, sameAsShipping: Any?, config: tr.c_2, defaults: Int
    ) : this(identifier, initialValues, allowedCountries, countryCode, dropdown, sameAsShipping, config)

    /** Sets the text of the field [key]. */
    fun set(key: x1_2, text: String) {
        values[key]?.value = text
    }

    inner class Controller {
        /** The flow of the fields' entries, each its key and text. */
        fun g(): hu.i_2<List<Pair<x1_2, a_2>>> = object : hu.i_2<List<Pair<x1_2, a_2>>> {
            override suspend fun a(collector: hu.j_2<List<Pair<x1_2, a_2>>>) =
                combine(keys.map { key -> values.getValue(key) }) { texts -> keys.zip(texts.map { a_2(it) }) }
                    .collect { collector.d(it) }
        }
    }
}
