package com.belrorix.camerakit.internal

/** Stands for the camera SDK's frame statistics of a capture: how many frames were drawn. */
class FrameStats(
    @JvmField val frameCount: Long,
)
