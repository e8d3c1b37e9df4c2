// Stand-in for a minified class of the payment processor's SDK (its Link sign-up form), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and not on
// the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package jo

/** Tells [onStateChanged] the view state [viewState] holds (kind 1: an effect run when the state changes). */
class z_2(
    private val onStateChanged: (Any?) -> Any?,
    private val viewState: x1.ObservableValue,
    private val continuation: Any?,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        onStateChanged.invoke(viewState.value)
        return Unit
    }
}
