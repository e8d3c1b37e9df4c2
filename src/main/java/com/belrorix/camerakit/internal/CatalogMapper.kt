// Stands for the camera SDK's mappers bound to a lens catalog; kind 0 picks the selected key's entry from the catalog's entries.
package com.belrorix.camerakit.internal

class CatalogMapper(@JvmField val catalog: LensCatalog, @JvmField val kind: Int) : Function3 {
    override fun apply(value: Any?): Any? = when (kind) {
        // The latest (entries, selection) pair goes on as (selection, its entry), the entry null
        // while the catalog holds none for it.
        0 -> {
            val pair = value as Pair2
            Pair2(pair.second, (pair.first as Map<*, *>)[pair.second])
        }
        else -> throw IllegalStateException("Unknown catalog mapper kind $kind")
    }
}
