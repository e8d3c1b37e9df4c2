package com.belrorix.camerakit.internal

/** The scheduler handed out to callers, running its tasks through [worker]. */
class SchedulerHandle(@JvmField val worker: ScheduledExecutorWorker)
