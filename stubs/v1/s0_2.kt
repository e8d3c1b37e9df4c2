// Stand-in for a minified class of Compose Material, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package v1

/** The colour scheme in scope ([a]): a light one unless one is provided. */
object s0_2 {
    @JvmField
    val a = x1.CompositionLocal { q0_2(0xFF000000L shl 32, 0xFF6200EEL shl 32, 0x61000000L shl 32) }
}
