package com.belrorix.camerakit.internal

/** Stands for the camera SDK's lens state mapper for one lens core: the combined input and render states become the state it observes. */
class LensStateMapper(
    @JvmField val lensCore: LensCore,
) : Function3 {
    override fun apply(value: Any?): Any = ObservedState(value)
}
