// Stands for the camera SDK's merged stream functions bound to a value (kind-chosen): each maps an item to a stream built from the bound value.
package com.belrorix.camerakit.internal

class BoundStreamFunction(@JvmField val bound: Any?, @JvmField val kind: Int) : Function3 {
    override fun apply(value: Any?): Any? = when (kind) {
        // A catalog's selected entry goes on as the one stream the switch then follows.
        14 -> Observable3.just(Observable3.just(value))
        // A stream holder's event restarts the pairing of its two streams' latest items.
        26 -> {
            val combiner = bound as StreamCombiner
            Observable3.combineLatest(combiner, combiner.second as Observable3, combiner.first as EventCallback)
        }
        else -> throw IllegalStateException("Unknown stream function kind $kind")
    }
}
