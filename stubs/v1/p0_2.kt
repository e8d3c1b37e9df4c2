// Stand-in for a minified class of Compose Material, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package v1

object p0_2 {
    /** A checkbox showing [checked] in [colors]; there is no window here to draw it in. */
    @JvmStatic
    fun a(checked: Boolean, modifier: j2.p_2?, enabled: Boolean, colors: e1_2?, composer: x1.o_2, changed: Int) {
    }
}
