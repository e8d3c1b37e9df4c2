package com.belrorix.camerakit.internal

/**
 * An extension operational metric, with a prefix and data.
 *
 * @property prefix The prefix for the metric.
 * @property data The data for the metric.
 */
class ExtensionOperationalMetric(
    @JvmField val prefix: String,
    @JvmField val data: ByteArray
) : TimedValue {
    /**
     * getTimeMillis reads its value from this holder, which is built with this instance.
     */
    @JvmField
    val lazyDuration: Any =
        SharedUtils.createProcessor(
            2,
            LensComponentProvider(
                this,
                16
            )
        )

    override fun getTimeMillis(): Long = ((lazyDuration as LazyValue).getValue() as Number).toLong()

    /**
     * Equality compares the prefix and the array contents; the lazy holder is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as ExtensionOperationalMetric

        return prefix == other.prefix && data.contentEquals(other.data)
    }

    /**
     * Uses contentHashCode so that metrics equal by content hash alike.
     */
    override fun hashCode(): Int = 31 * prefix.hashCode() + data.contentHashCode()

    override fun toString(): String {
        return "ExtensionOperationalMetric(" +
            "prefix=$prefix, data=${data.contentToString()})"
    }
}
