package com.belrorix.camerakit.internal

/** An operational metric that records a latency in milliseconds. */
class LatencyMetric(
        override val timestamp: Long,

        @JvmField val latencyMillis: Long,

        override val name: String

) : OperationalMetric()
