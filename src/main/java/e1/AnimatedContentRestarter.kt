/*
 * Replays one UiHelpers.AnimatedContent call: its stored arguments go back unchanged with the
 * composer it is invoked with, and the Int it receives is ignored.
 */
package e1

import app.signup.ui.UiHelpers

/** Composes animated content again with the arguments it was first given. */
class AnimatedContentRestarter(
    private val targetState: Any?,
    private val modifier: j2.p_2,
    private val transitionSpec: (Any?) -> Any?,
    private val contentAlignment: j2.d_2,
    private val label: String,
    private val contentKey: (Any?) -> Any?,
    private val content: f2.f_2,
    private val changed: Int,
    private val defaults: Int
) : (x1.o_2, Int) -> Unit {
    override fun invoke(composer: x1.o_2, ignored: Int) {
        // Only changed is altered, with bit 0 set: 4 becomes 5.
        UiHelpers.AnimatedContent(
            targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer, changed or 1, defaults
        )
    }
}
