// Stands for the camera SDK's merged functions on an array of combined items; kind 21 hands the items on as a list, in source order.
package com.belrorix.camerakit.internal

class IndexedFunctions(@JvmField val kind: Int) : Function3 {
    override fun apply(value: Any?): Any? = when (kind) {
        21 -> (value as Array<*>).toList()
        else -> throw IllegalStateException("Unknown indexed function kind $kind")
    }
}
