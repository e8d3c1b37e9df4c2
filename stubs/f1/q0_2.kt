// Stand-in for a minified class of Compose's animation core, under the name the app's code names (Compose
// is a renderer and not on the class path). It holds only the members app.billboard3.ContinuationTask uses.
package f1

/** One seek animation of a seekable transition. */
class q0_2 {
    /** A spec that gives the velocity at a play time. */
    interface Spec {
        fun f(playTimeNanos: Long, start: m_2, initialVelocity: m_2, target: m_2): Any
    }

    /** Play time in nanoseconds. */
    @JvmField
    var a: Long = 0L

    /** The spec the animation follows, or null for a plain linear one. */
    @JvmField
    var b: Spec? = null

    /** Whether the animation is done. */
    @JvmField
    var c: Boolean = false

    /** Fraction it starts from. */
    @JvmField
    var d: Float = 0f

    /** The start vector. */
    @JvmField
    val e = m_2(0f)

    /** Initial velocity. */
    @JvmField
    var f: m_2? = null

    /** Total duration in nanoseconds. */
    @JvmField
    var g: Long = 0L

    /** Remaining duration in nanoseconds. */
    @JvmField
    var h: Long = 0L
}
