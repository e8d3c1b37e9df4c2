package com.belrorix.camerakit.internal

/** Stands for the camera SDK's processor result: keeps the last event a bound processor emitted. */
class ProcessorResult {
    @Volatile
    @JvmField
    var last: Any? = null

    fun accept(event: Any?) {
        last = event
    }
}
