// Stand-in for a minified class of the payment processor's SDK (its Link screens), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package br

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Makes a Link view model from [component]: kind 2 the sign-up flow's, kind 3 the verification
 * screen's (b dismiss, c email, d account), kind 4 the dialog's (b account, c navigate, d dismiss).
 */
class q_2(
    private val component: Any,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val kind: Int
) : Function1<CreationExtras, ViewModel> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(extras: CreationExtras): ViewModel = when (kind) {
        2 -> no.p_2()
        3 -> oo.d_2(component, b as Function1<Any?, Any?>, c as String, d as vn.b1_2)
        else -> qo.w0_2(component, b as co.j_2, c as Function1<Any?, Any?>, d as Function1<Any?, Any?>)
    }
}
