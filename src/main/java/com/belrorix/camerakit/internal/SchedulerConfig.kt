package com.belrorix.camerakit.internal

/** Stands for the camera SDK's configuration a component reads its scheduler from. */
class SchedulerConfig(
    @JvmField val scheduler: Scheduler,
)
