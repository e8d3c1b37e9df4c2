// Stand-in for a minified class of Compose (LocalColorScheme), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package continuation

import x1.CompositionLocal

object s0_2 {
    /** The colour scheme in scope: a white surface unless one is provided. */
    @JvmField
    val a = CompositionLocal { q0_2(0xFFFFFFFFL shl 32) }
}
