// Stand-in for a minified class of the payment processor's SDK (its Link screens and forms), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package hi

import kotlinx.coroutines.flow.MutableStateFlow

/** The checkbox's change handler (kind 24): the new checked value goes to the controller's state. */
class h_2(@JvmField val kind: Int, private val controller: forms.SaveState.Controller, private val state: Any?) : (Any?) -> Any? {
    override fun invoke(checked: Any?): Any? {
        (controller.f as MutableStateFlow<Boolean>).value = checked as Boolean
        return Unit
    }
}
