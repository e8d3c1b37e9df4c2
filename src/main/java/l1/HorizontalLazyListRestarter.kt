/*
 * Repeats one HorizontalLazyList call with the given composer each time it is invoked. The list
 * state, padding, fling behavior, alignment, arrangement and content stay the same on every call.
 */
package l1

import app.signup.ui.UiHelpers

/** Composes a horizontal lazy list again with the arguments it was first given. */
class HorizontalLazyListRestarter(
    private val modifier: j2.p_2,
    private val state: u_2,
    private val contentPadding: k1.r0,
    private val flingBehavior: i1.l_2,
    private val userScrollEnabled: Boolean,
    private val verticalAlignment: j2.g_2,
    private val horizontalArrangement: k1.e_2,
    private val content: (Any?) -> Any?,
    private val changed: Int,
    private val changed1: Int
) : (x1.o_2, Int) -> Unit {
    override fun invoke(composer: x1.o_2, ignored: Int) {
        // Arguments follow HorizontalLazyList's parameter order, not the constructor's: changed or
        // 1 comes first (6 becomes 7), then changed1 unchanged, with userScrollEnabled last.
        UiHelpers.HorizontalLazyList(
            changed or 1, changed1, flingBehavior, verticalAlignment, modifier, horizontalArrangement, contentPadding,
            content, state, composer, userScrollEnabled
        )
    }
}
