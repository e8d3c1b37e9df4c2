// Stand-in for a minified class of Compose (the block that composes a text field decoration box again), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package gs

/**
 * Composes the group again with the arguments it captured. The composer stand-in never recomposes
 * a group, so this block is stored and not run.
 */
class f_2(vararg captured: Any?) : (x1.o_2, Int) -> Unit {
    @JvmField
    val captured: Array<out Any?> = captured

    override fun invoke(composer: x1.o_2, changed: Int) {
    }
}
