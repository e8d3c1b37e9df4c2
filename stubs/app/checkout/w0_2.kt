// Stand-in for a minified class of Compose (a button bar's content), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package app.checkout

/** Content drawn by the renderer; it captured [captured], and composes nothing here. */
class w0_2(vararg captured: Any?) : (Any?, Any?) -> Unit {
    @JvmField
    val captured: Array<out Any?> = captured

    override fun invoke(composer: Any?, changed: Any?) {
    }
}
