// Stand-in for a minified class of Compose (a box's content sized to a fraction of the screen height), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package ho

/** Content of a box with constraints, sized to [heightFraction] of [screenHeightDp]; it composes nothing here. */
class r0(@JvmField val screenHeightDp: Int, @JvmField val heightFraction: Float, @JvmField val content: f2.f_2) :
    (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
    }
}
