// Stands for the camera SDK's functions on a lens controller's activations: TO_STATE turns one activation into the stream of its state.
package com.belrorix.camerakit.internal

object ActivationFunctions {
    /** An activation's state stream: the activation itself, emitted once. */
    @JvmField
    val TO_STATE: Function3 = Function3 { activation -> Observable3.just(activation) }
}
