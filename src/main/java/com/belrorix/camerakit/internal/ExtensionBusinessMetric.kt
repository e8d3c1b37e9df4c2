/*
 * Holds a timestamped byte payload and exposes the timestamp through the TimedValue time accessor;
 * equality, hashing and text output all use the array's contents, not its identity.
 */
package com.belrorix.camerakit.internal

import java.util.Arrays

class ExtensionBusinessMetric(
    @JvmField val timestamp: Long,
    @JvmField val data: ByteArray) : TimedValue {

    override fun getTimeMillis(): Long {
        return timestamp
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExtensionBusinessMetric

        if (timestamp != other.timestamp) return false
        // Compares element by element, so two metrics that carry separate arrays with the same
        // bytes and the same timestamp are equal and hash alike.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ExtensionBusinessMetric(timestamp=$timestamp, data=${Arrays.toString(data)})"
    }
}
