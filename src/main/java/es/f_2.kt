package es

import app.signup.ui.UiHelpers

/**
 * Composes a Link screen's view model provider again with the arguments it was first given: kind 3
 * the verification screen's (a email, b account, c dismiss), kind 4 the sign-up flow's (a navigate and
 * clear the stack, b move to the web, c dismiss).
 */
class f_2(private val changed: Int, private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?) :
    (x1.o_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: x1.o_2, ignored: Int) {
        if (kind == 3) {
            UiHelpers.ProvideCheckViewModel(a as String, b as vn.b1_2, c as (Any?) -> Any?, composer, changed or 1)
        } else {
            UiHelpers.ProvideSignUpFlowViewModel(a as (Any?) -> Any?, b as (Any?) -> Any?, c as (Any?) -> Any?, composer, changed or 1)
        }
    }
}
