// Stands for the camera SDK's functions that fold a lens catalog's updates into the map of its entries.
package com.belrorix.camerakit.internal

import java.util.Collections
import java.util.LinkedHashMap

object CatalogFunctions {
    /** Only updates that carry entries pass. */
    @JvmField
    val UPDATE_FILTER: Predicate = Predicate { update -> !(update as Collection<*>).isEmpty() }

    /** An update goes on as its entries, one by one. */
    @JvmField
    val UPDATE_EXPANDER: Function3 = Function3 { update -> DeferredStream(update as Collection<*>, 4) }

    /** Each entry (key, value) is put into the accumulated map, which goes on. */
    @JvmField
    val ENTRY_ACCUMULATOR: BinaryOperation = BinaryOperation { map, entry ->
        @Suppress("UNCHECKED_CAST")
        (map as MutableMap<Any?, Any?>).put((entry as Pair2).first, entry.second)
        map
    }

    /** The accumulated map goes on as a copy that later updates leave unchanged. */
    @JvmField
    val SNAPSHOT_MAPPER: Function3 = Function3 { map -> Collections.unmodifiableMap(LinkedHashMap(map as Map<*, *>)) }
}
