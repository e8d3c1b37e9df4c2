// Stand-in for a minified class of Compose's animation, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here animates or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package f1

object w1_2 {
    /** The size animation of [transition], converted by [converter]; it has no frames to run here. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(transition: t1_2<*>, converter: Any?, label: String?, composer: x1.o_2, changed: Int, defaults: Int): Any =
        Pair(transition, converter)

    /** The transition towards [targetState]; it settles at once here, so current and target are the same. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(targetState: Any?, label: String?, composer: x1.o_2, changed: Int, defaults: Int): t1_2<Any?> =
        t1_2(targetState, label)
}
