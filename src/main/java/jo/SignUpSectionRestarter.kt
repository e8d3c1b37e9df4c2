package jo

import app.signup.ui.UiHelpers

/** Composes the inline sign-up section again with the arguments it was first given (kind 1). */
class SignUpSectionRestarter(
    private val viewModel: i_2,
    private val enabled: Boolean,
    private val onStateChanged: (Any?) -> Any?,
    private val modifier: j2.p_2,
    private val changed: Int,
    private val kind: Int
) : (x1.o_2, Int) -> Unit {
    override fun invoke(composer: x1.o_2, ignored: Int) {
        UiHelpers.SignUpSection(viewModel, enabled, onStateChanged, modifier, composer, changed or 1)
    }
}
