package com.belrorix.camerakit.internal

/**
 * Stands for the camera SDK's holder of what pending requests are answered from: the stream
 * of answers, the pending result awaited first, and the configuration its scheduler comes from.
 */
class BillingCacheMaps(
    @JvmField val stream: EventCallback,
    @JvmField val result: Observable4,
    @JvmField val config: SchedulerConfig,
)
