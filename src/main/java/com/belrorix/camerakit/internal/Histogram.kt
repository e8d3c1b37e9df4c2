/*
 * Holds one histogram metric sample, made of a name, a timestamp and a long value, and gives it
 * value-based equality, hashing and a multi-line text form over those fields plus the dimensions
 * inherited from OperationalMetric.
 */
package com.belrorix.camerakit.internal

class Histogram(
        override val timestamp: Long,

        @JvmField val value: Long,

        override val name: String

) : OperationalMetric() {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Compares exact runtime classes, so an instance of a subclass never equals a
                // plain Histogram, even when every field matches.
                if (javaClass != other?.javaClass) return false
                other as Histogram
                if (name != other.name) return false
                if (timestamp != other.timestamp) return false
                if (value != other.value) return false
                if (dimensions != other.dimensions) return false
                return true
        }

        override fun hashCode(): Int {
                var result = name.hashCode()
                result = 31 * result + timestamp.hashCode()
                result = 31 * result + value.hashCode()
                result = 31 * result + dimensions.hashCode()
                return result
        }

        override fun toString(): String {
                return "Histogram(\n\tname='$name', \n\ttimestamp=$timestamp, \n\tvalue=$value, \n\tdimensions=$dimensions\n)"
        }
}
