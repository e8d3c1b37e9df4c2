package com.belrorix.camerakit.internal

/** A counted operational metric. */
class CountMetric(
        override val timestamp: Long,

        @JvmField val count: Long,

        override val name: String

) : OperationalMetric()
