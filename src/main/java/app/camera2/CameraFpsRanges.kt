/*
 * Reads high-speed video sizes and frame-rate ranges from a camera's stream configuration map and
 * works out which ranges a set of output sizes can use together.
 */
package app.camera2

import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Range
import android.util.Size
import compat.CameraCharacteristicsWrapper

class CameraFpsRanges(val characteristics: CameraCharacteristicsWrapper) {
    companion object {
        @JvmField
        val FIXED_FPS = Range(120, 120)

        @JvmStatic
        fun <T> intersect(collections: List<List<T>>): List<T> {
            if (collections.isEmpty()) return emptyList()
            val result = collections.first().toMutableList()
            collections.drop(1).forEach { result.retainAll(it) }
            return result
        }
    }

    val sizeMap by lazy {
        (characteristics.streamConfigMapCompat().impl as StreamConfigMapImpl).map as StreamConfigurationMap
    }

    val highSpeedSizes by lazy {
        sizeMap.highSpeedVideoSizes.toList()
    }

    val highSpeedRanges by lazy {
        sizeMap.highSpeedVideoFpsRanges.toList()
    }

    fun getConstrainedFpsRanges(surfaces: List<Size>): Array<Range<Int>>? {
        // Only one or two surfaces of a single shared size qualify; with two, only fixed ranges
        // such as [120, 120] survive, so [30, 120] is dropped. No match returns null.
        if (surfaces.size !in 1..2 || surfaces.distinct().size != 1) {
            return null
        }
        val ranges = getHighSpeedFpsRanges(surfaces[0]).takeIf { it.isNotEmpty() } ?: return null
        return if (surfaces.size == 2) {
            ranges.filter { it.lower == it.upper }
        } else {
            ranges
        }.toTypedArray()
    }

    fun getHighSpeedFpsRanges(size: Size): List<Range<Int>> {
        // Any exception, such as one for an unsupported size, yields an empty list.
        val ranges = runCatching {
            ((characteristics.streamConfigMapCompat().impl as StreamConfigMapImpl).map as StreamConfigurationMap)
                .getHighSpeedVideoFpsRangesFor(size)
        }.getOrNull()
        return ranges?.toList() ?: emptyList()
    }
}
