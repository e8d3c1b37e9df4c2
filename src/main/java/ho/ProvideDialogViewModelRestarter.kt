package ho

import app.signup.ui.UiHelpers

/** Composes the Link dialog's view model provider again with the arguments it was first given. */
class ProvideDialogViewModelRestarter(
    private val linkAccount: co.j_2,
    private val navigateAndClearStack: (Any?) -> Any?,
    private val dismissWithResult: (Any?) -> Any?,
    private val onBackPressed: (Any?) -> Any?,
    private val goBack: (Any?) -> Any?,
    private val onDismiss: () -> Any?,
    private val changed: Int
) : (x1.o_2, Int) -> Unit {
    override fun invoke(composer: x1.o_2, ignored: Int) {
        UiHelpers.ProvideDialogViewModel(
            linkAccount, navigateAndClearStack, dismissWithResult, onBackPressed, goBack, onDismiss, composer, changed or 1
        )
    }
}
