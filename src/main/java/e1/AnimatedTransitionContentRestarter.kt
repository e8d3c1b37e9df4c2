package e1

import app.signup.ui.UiHelpers

/** Composes a transition's animated content again with the arguments it was first given. */
class AnimatedTransitionContentRestarter(
    private val transition: f1.t1_2<Any?>,
    private val modifier: j2.p_2,
    private val transitionSpec: (Any?) -> Any?,
    private val contentAlignment: j2.d_2,
    private val contentKey: (Any?) -> Any?,
    private val content: f2.f_2,
    private val changed: Int
) : (x1.o_2, Int) -> Unit {
    override fun invoke(composer: x1.o_2, ignored: Int) {
        UiHelpers.AnimatedTransitionContent(
            transition, modifier, transitionSpec, contentAlignment, contentKey, content, composer, changed or 1
        )
    }
}
