// Stand-in for Compose's animation specs under the minified names the app's code imports (Compose
// is not on the class path): a timed spec is only described here, no frames are run. The easing
// curve is plain maths and is computed for real.
package app.animation

/** Maps the elapsed fraction of an animation (0 to 1) to its progress. */
fun interface Easing {
    fun transform(fraction: Float): Float
}

/** A cubic Bézier curve from (0, 0) to (1, 1) with control points (a, b) and (c, d). */
class CubicEasing(val a: Float, val b: Float, val c: Float, val d: Float) : Easing {
    private fun point(p1: Float, p2: Float, t: Float): Float =
        3 * p1 * (1 - t) * (1 - t) * t + 3 * p2 * (1 - t) * t * t + t * t * t

    override fun transform(fraction: Float): Float {
        if (fraction <= 0f) return 0f
        if (fraction >= 1f) return 1f
        // x(t) rises with t, so bisection finds the t whose x is the fraction.
        var low = 0f
        var high = 1f
        repeat(30) {
            val mid = (low + high) / 2
            if (point(a, c, mid) < fraction) low = mid else high = mid
        }
        return point(b, d, (low + high) / 2)
    }
}

object Easings {
    /** Speeds up quickly and slows down gently. */
    @JvmField
    val standard: Easing = CubicEasing(0.4f, 0f, 0.2f, 1f)
}

/** An animation that runs for [durationMillis] after [delayMillis], shaped by [easing]. */
class TimedSpec(val durationMillis: Int, val delayMillis: Int, val easing: Easing)

object Animations {
    /**
     * A timed spec. Bit 2 of [defaults] marks [delayMillis] as not given, so it is 0 then.
     */
    @JvmStatic
    fun timed(durationMillis: Int, delayMillis: Int, easing: Easing, defaults: Int): TimedSpec =
        TimedSpec(durationMillis, if (defaults and 2 != 0) 0 else delayMillis, easing)
}
