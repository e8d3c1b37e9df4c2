// Stand-in for a minified class of Compose (PaddingValues with start, top, end and bottom), under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package alignment

import f4.m_2

class r0(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float) : k1.q0_2 {
    override fun a(): Float = bottom
    override fun b(direction: m_2): Float = if (direction == m_2.Ltr) start else end
    override fun c(): Float = top
    override fun d(direction: m_2): Float = if (direction == m_2.Ltr) end else start
}
