// Stand-in for a minified class of Compose's animation, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here animates or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package e1

/** Composes [content] for one of the visible states (kind 0), in [scope]. */
class j_2(
    @JvmField val transition: f1.t1_2<*>,
    @JvmField val state: Any?,
    @JvmField val transitionSpec: (Any?) -> Any?,
    @JvmField val scope: s_2,
    @JvmField val visible: List<*>,
    @JvmField val content: f2.f_2,
    @JvmField val kind: Int
) : (x1.o_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: x1.o_2, changed: Int) {
        (content.block as? Function4<Any?, Any?, Any?, Any?, Any?>)?.invoke(scope, state, composer, 0)
    }
}
