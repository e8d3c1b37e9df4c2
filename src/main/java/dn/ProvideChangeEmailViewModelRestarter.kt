package dn

import app.signup.ui.UiHelpers

/** Composes the change-email view model provider again with the arguments it was first given (kind 1). */
class ProvideChangeEmailViewModelRestarter(
    private val linkAccount: co.j_2,
    private val onChangeEmailClicked: () -> Any?,
    private val onDismissClicked: () -> Any?,
    private val dismissWithResult: (Any?) -> Any?,
    private val changed: Int,
    private val kind: Int
) : (x1.o_2, Int) -> Unit {
    override fun invoke(composer: x1.o_2, ignored: Int) {
        UiHelpers.ProvideChangeEmailViewModel(linkAccount, onChangeEmailClicked, onDismissClicked, dismissWithResult, composer, changed or 1)
    }
}
