// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s font scaling (non-linear curves for large font scales), under the name
// the app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses. No curves are loaded here, so every scale converts linearly.
package fontscaling

object FontScaleConverters {
    /** One curve: sp values and the dp values they map to, interpolated linearly between points. */
    class Curve(private val sp: FloatArray, private val dp: FloatArray) {
        fun convertSpToDp(value: Float): Float = map(value, sp, dp)

        fun convertDpToSp(value: Float): Float = map(value, dp, sp)

        private fun map(value: Float, from: FloatArray, to: FloatArray): Float {
            val sign = if (value < 0) -1f else 1f
            val v = Math.abs(value)
            var i = 0
            while (i < from.size - 1 && v > from[i + 1]) i++
            if (i >= from.size - 1) {
                val last = from.size - 1
                return sign * v * (to[last] / from[last])
            }
            val t = (v - from[i]) / (from[i + 1] - from[i])
            return sign * (to[i] + t * (to[i + 1] - to[i]))
        }
    }

    /** The curves by font scale. */
    @JvmField
    val table: MutableMap<Float, Curve> = java.util.concurrent.ConcurrentHashMap()

    /** The curve for [fontScale], or null to scale linearly. */
    @JvmStatic
    fun forScale(fontScale: Float): Curve? = table[fontScale]
}
