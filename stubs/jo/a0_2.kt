// Stand-in for a minified class of the payment processor's SDK (its Link sign-up form), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and not on
// the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package jo

/**
 * Clears focus and hides the keyboard when the sign-up step changes (kind 1); there is no window here to hold
 * focus or a keyboard.
 */
class a0_2(
    private val focusManager: Any?,
    private val keyboardController: Any?,
    private val viewState: x1.ObservableValue,
    private val continuation: Any?,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? = Unit
}
