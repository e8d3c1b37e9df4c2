// Stands for the camera SDK's combiner of a turned-on lens's streams (kind 2): the latest item of each goes on together, for that lens.
package com.belrorix.camerakit.internal

class LensCombiner(@JvmField val lens: LensRef, @JvmField val kind: Int) : Function5 {
    override fun apply(t1: Any?, t2: Any?, t3: Any?, t4: Any?, t5: Any?): Any? = when (kind) {
        2 -> Pair2(lens, listOf(t1, t2, t3, t4, t5))
        else -> throw IllegalStateException("Unknown combiner kind $kind")
    }
}
