package com.belrorix.camerakit.internal

/** Stands for the camera SDK's capture source (the camera input a capture attempt comes from), known by its id. */
class CaptureSource(
    @JvmField val sourceId: String,
)
