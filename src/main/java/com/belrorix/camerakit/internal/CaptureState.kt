package com.belrorix.camerakit.internal

/** Stands for the camera SDK's capture state: the capture mode in use. */
class CaptureState(
    @JvmField val mode: String,
)
