// Stands for the camera SDK's handler of a lens controller's timed states: kind 0 hands on whether the lens is active.
package com.belrorix.camerakit.internal

class ControllerHandler(@JvmField val controller: LensController, @JvmField val kind: Int) : Function3 {
    override fun apply(value: Any?): Any? = when (kind) {
        // A timed state is (active, time); the active flag goes on.
        0 -> (value as Pair2).first
        else -> throw IllegalStateException("Unknown handler kind $kind")
    }
}
