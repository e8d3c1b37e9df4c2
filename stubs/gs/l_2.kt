// Stand-in for a minified class of Compose (a text field's decoration box), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package gs

/** Content drawn by the renderer; it captured [captured], and composes nothing here. */
class l_2(vararg captured: Any?) : (Any?, Any?) -> Unit {
    @JvmField
    val captured: Array<out Any?> = captured

    override fun invoke(composer: Any?, changed: Any?) {
    }
}
