// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package p2

/** A rectangle from ([a], [b]) to ([c], [d]). */
data class c_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    /** The part this rectangle shares with [other]. */
    fun f(other: c_2): c_2 = c_2(maxOf(a, other.a), maxOf(b, other.b), minOf(c, other.c), minOf(d, other.d))

    /** This rectangle moved by [offset] (x in the high 32 bits, y in the low 32 bits, float bits). */
    fun j(offset: Long): c_2 {
        val dx = Float.fromBits((offset ushr 32).toInt())
        val dy = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
        return c_2(a + dx, b + dy, c + dx, d + dy)
    }
}
