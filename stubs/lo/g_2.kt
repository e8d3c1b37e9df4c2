// Stand-in for a minified class of the payment processor's SDK (its Link screens), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package lo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/** Makes the Link home (kind 0) or account (kind 1) view model from [component]. */
class g_2(
    private val component: Any,
    private val linkAccount: co.j_2,
    private val dismissWithResult: Function1<Any?, Any?>,
    private val kind: Int
) : Function1<CreationExtras, ViewModel> {
    override fun invoke(extras: CreationExtras): ViewModel =
        if (kind == 0) i_2(component, linkAccount, dismissWithResult) else mo.e_2(component, linkAccount, dismissWithResult)
}
