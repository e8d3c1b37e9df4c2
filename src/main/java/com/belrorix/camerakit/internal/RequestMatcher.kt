package com.belrorix.camerakit.internal

/** Stands for the camera SDK's request matcher (kind 3): true when an answer is the one for [request]. */
class RequestMatcher(
    @JvmField val request: PendingRequest,
    @JvmField val kind: Int,
) : Function3 {
    override fun apply(value: Any?): Any = value === request
}
