// The SDK's instrumentation delegates factory handed to the lens engine; `enabled` says whether
// the engine's instrumentation reports are copied on.
package com.belrorix.camerakit.internal

object DefaultSchedulers {
    @JvmField
    @Volatile
    var enabled: Boolean = false
}
