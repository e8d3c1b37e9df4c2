// Stand-in for a minified class of the payment processor's SDK (its Link screens and forms), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers and app.billboard3.ContinuationTask
// use and does no payment work.
package hi

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The checkbox's change handler (kind 24): the new checked value goes to the controller's state. Made
 * from a Link navigation event, it fills the navigation's options instead: back to the current route
 * without repeating it.
 */
class h_2 private constructor(
    @JvmField val kind: Int,
    private val controller: forms.SaveState.Controller?,
    private val state: Any?,
    private val currentRoute: String?
) : (Any?) -> Any? {
    constructor(kind: Int, controller: forms.SaveState.Controller, state: Any?) : this(kind, controller, state, null)

    constructor(event: ls.d_2, navController: s6.c0_2, currentRoute: String?) : this(-1, null, event, currentRoute)

    override fun invoke(checked: Any?): Any? {
        if (controller == null) {
            val options = checked as s6.c0_2.Options
            options.popUpTo = currentRoute
            options.launchSingleTop = true
            return Unit
        }
        (controller.f as MutableStateFlow<Boolean>).value = checked as Boolean
        return Unit
    }
}
