package com.belrorix.camerakit.internal

/** Stands for the camera SDK's state combiner (kind 8): pairs the latest input state with the latest render state. */
class StateCombiner(
    @JvmField val kind: Int,
) : BinaryOperation {
    override fun apply(t1: Any?, t2: Any?): Any = Pair2(t1, t2)
}
