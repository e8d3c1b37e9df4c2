// Stand-in for a minified class of Compose (PaddingValues), under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package k1

import f4.m_2

/** Padding on four sides: [a] bottom, [b] left, [c] top, [d] right, in dp. */
interface q0_2 {
    fun a(): Float
    fun b(direction: m_2): Float
    fun c(): Float
    fun d(direction: m_2): Float
}
