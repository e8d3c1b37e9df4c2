// Stands for the camera SDK's state of a frame processor: whether it was started and not stopped since.
package com.belrorix.camerakit.internal

class FrameState {
    @Volatile
    @JvmField
    var running: Boolean = false
}
