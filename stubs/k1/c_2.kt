// Stand-in for a minified class of Compose (BoxWithConstraints), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package k1

object c_2 {
    /**
     * A box that hands its constraints to [content]. There is no layout here, so there are no
     * constraints to hand on and nothing is shown.
     */
    @JvmStatic
    fun a(modifier: Any?, alignment: Any?, content: f2.f_2, composer: x1.o_2, changed: Int, defaults: Int) {
    }
}
