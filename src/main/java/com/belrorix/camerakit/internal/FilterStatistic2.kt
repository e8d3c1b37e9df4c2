/*
 * Holds a lens id with a metrics byte array, and prints, hashes and compares that array by its
 * contents rather than by array identity, which is what a data class would do by default.
 */
package com.belrorix.camerakit.internal

import java.util.Arrays

data class FilterStatistic2(val lensId: NonEmptyString, val serializedMetrics: ByteArray){
    override fun toString(): String {
        return "FilterStatistic(lensId=$lensId, serializedMetrics=${Arrays.toString(serializedMetrics)})"
    }
    override fun hashCode(): Int {
        var result = lensId.text.hashCode()
        result = 31 * result + Arrays.hashCode(serializedMetrics)
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FilterStatistic2

        if (lensId != other.lensId) return false
        // contentEquals compares the arrays byte by byte, so two separately built but identical
        // arrays still count as equal.
        if (!serializedMetrics.contentEquals(other.serializedMetrics)) return false

        return true
    }
}
