package es

import app.signup.ui.UiHelpers

/** Composes the web challenge again with the arguments it was first given (kind 4). */
class ChallengeWebViewRestarter(
    private val bridgeHandler: zl.e_2,
    private val isLoading: Boolean,
    private val onResult: (Any?) -> Any?,
    private val changed: Int,
    private val kind: Int
) : (x1.o_2, Int) -> Unit {
    override fun invoke(composer: x1.o_2, ignored: Int) {
        UiHelpers.ChallengeWebView(bridgeHandler, isLoading, onResult, composer, changed or 1)
    }
}
