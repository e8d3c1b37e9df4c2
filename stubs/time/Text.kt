// Stands for the camera SDK's clock helper: the current wall-clock time, converted to the given unit.
package time

import java.util.concurrent.TimeUnit

object Text {
    @JvmStatic
    fun durationMillis(unit: TimeUnit, name: String, target: TimeUnit): Long =
        target.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
}
