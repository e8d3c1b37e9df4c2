// Stands for the camera SDK's readiness functions; COMBINE pairs a readiness item with the latest activation.
package com.belrorix.camerakit.internal

object ReadinessFunctions {
    @JvmField
    val COMBINE = BinaryOperation { readiness, activation -> Pair2(readiness, activation) }
}
