package com.belrorix.camerakit.internal

/** Stands for the camera SDK's input (what a session's frames come from) with the stream of its events. */
class InputSource(
    @JvmField val events: Observable3,
)
