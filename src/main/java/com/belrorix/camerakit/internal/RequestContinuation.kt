package com.belrorix.camerakit.internal

/**
 * Stands for the camera SDK's continuation of a pending request (kind 0): when the pending result
 * said yes in time, the request waits for its [matched] answer; otherwise the answer is false.
 */
class RequestContinuation(
    @JvmField val data: BillingCacheMaps,
    @JvmField val request: PendingRequest,
    @JvmField val matched: Observable4,
    @JvmField val kind: Int,
) : Function3 {
    override fun apply(value: Any?): Any = if (value == true) matched else false
}
