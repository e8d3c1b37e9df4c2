// Stand-in for a minified class of Compose (Alignment), under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package j2

/** An alignment inside a box; [a] is the top start corner. */
class c_2 private constructor(@JvmField val horizontal: Float, @JvmField val vertical: Float) : d_2 {
    companion object {
        @JvmField
        val a = c_2(-1f, -1f)

        /** The centre ([e]), the start of a row's width ([t0]), the top ([q0]) and the vertical centre ([r0]). */
        @JvmField
        val e = c_2(0f, 0f)

        @JvmField
        val t0 = c_2(-1f, 0f)

        @JvmField
        val q0 = c_2(0f, -1f)

        @JvmField
        val r0 = c_2(0f, 0f)
    }
}
