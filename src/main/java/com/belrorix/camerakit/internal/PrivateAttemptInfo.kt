package com.belrorix.camerakit.internal

/** Stands for the camera SDK's record of one capture attempt: source, lens, mode, start and end times, frames and their rate. */
data class PrivateAttemptInfo(
    @JvmField val sourceId: String,
    @JvmField val lensId: String,
    @JvmField val mode: String,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val frameStats: FrameStats,
    @JvmField val framesPerSecond: Double,
)
