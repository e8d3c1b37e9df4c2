// Stand-in for a minified class of the payment processor's SDK (its Compose UI), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package bs

/** The SDK's theme: [k] its colours, [j] the padding around a form. */
object u_2 {
    /** Colours packed as Compose colours: [a] surface, [e] component border, [g] text, [i] the info icon's. */
    class Colors(@JvmField val a: Long, @JvmField val e: Long, @JvmField val g: Long, @JvmField val i: Icon)

    /** An icon's colours: [c] its tint. */
    class Icon(private val tint: Long) {
        fun c(): Long = tint
    }

    private val light = Colors(0xFFFFFFFFL shl 32, 0xFFE0E0E0L shl 32, 0xFF30313DL shl 32, Icon(0xFF6A7383L shl 32))

    /** Whether the packed colour [color] is a light one (relative luminance above one half). */
    @JvmStatic
    fun p(color: Long): Boolean = q2.i0_2.m(color) > 0.5f

    /** The colours in scope; the SDK's light colours, as no other is provided here. */
    @JvmStatic
    fun k(composer: x1.o_2): Colors = light

    /** The padding around a form: 20 dp on the sides. */
    @JvmStatic
    fun j(): k1.q0_2 = object : k1.q0_2 {
        override fun a(): Float = 0f
        override fun b(direction: f4.m_2): Float = 20f
        override fun c(): Float = 0f
        override fun d(direction: f4.m_2): Float = 20f
    }
}
