// Stands for the camera SDK's outcome of a lens operation; EmptyValue is the outcome with nothing in it.
package com.belrorix.camerakit.internal

interface LensOutcome

object EmptyValue : LensOutcome {
    override fun toString(): String = "EmptyValue"
}
