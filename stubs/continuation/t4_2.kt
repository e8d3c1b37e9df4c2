// Stand-in for a minified class of Compose (LocalTypography), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package continuation

import x1.CompositionLocal

object t4_2 {
    /** The typography in scope: styles without a colour of their own unless one is provided. */
    @JvmField
    val b = CompositionLocal { s4_2(t3.q0_2(), t3.q0_2()) }
}
