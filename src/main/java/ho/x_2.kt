package ho

import app.signup.ui.UiHelpers

/** Composes a Link screen's view model provider again: kind 0 the account's, kind 1 the home screen's. */
class x_2(
    private val linkAccount: co.j_2,
    private val dismissWithResult: (Any?) -> Any?,
    private val changed: Int,
    private val kind: Int
) : (x1.o_2, Int) -> Unit {
    override fun invoke(composer: x1.o_2, ignored: Int) {
        if (kind == 0) {
            UiHelpers.ProvideAccountViewModel(linkAccount, dismissWithResult, composer, changed or 1)
        } else {
            UiHelpers.ProvideLinkViewModel(linkAccount, dismissWithResult, composer, changed or 1)
        }
    }
}
