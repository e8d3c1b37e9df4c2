// Stands for the camera SDK's result mappers; TO_UNIT drops a value for Unit.
package com.belrorix.camerakit.internal

object ResultFunctions {
    @JvmField
    val TO_UNIT = Function3 { Unit }
}
