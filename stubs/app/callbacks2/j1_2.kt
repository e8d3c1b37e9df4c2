// Stand-in for a minified class of Compose (LocalLayoutDirection), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package app.callbacks2

import x1.CompositionLocal

object j1_2 {
    /** The layout direction in scope: left to right unless one is provided. */
    @JvmField
    val n = CompositionLocal { f4.m_2.Ltr }
}
