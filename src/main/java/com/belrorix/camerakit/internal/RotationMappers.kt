// Stands for the SDK's mapping of a changed display to its rotation.
package com.belrorix.camerakit.internal

import android.view.Display

object RotationMappers {
    @JvmField
    val DISPLAY_ROTATION = Function3 { value -> (value as Display).rotation }
}
