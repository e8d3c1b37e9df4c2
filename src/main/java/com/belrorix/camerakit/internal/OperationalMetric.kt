package com.belrorix.camerakit.internal

/**
 * An operational metric sample: a dotted name, a timestamp in milliseconds and dimension pairs,
 * kept flat as key, value, key, value in [nameParts]; the proto form appends them to the name.
 */
abstract class OperationalMetric {
        abstract val timestamp: Long

        abstract val name: String

        @JvmField
        val nameParts = ArrayList<String>()

        val dimensions: List<String>
                get() = nameParts

        fun addDimension(key: String, value: String) {
                nameParts.add(key)
                nameParts.add(value)
        }
}
