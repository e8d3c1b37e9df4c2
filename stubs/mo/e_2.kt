// Stand-in for a minified class of the payment processor's SDK (its Link screens), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package mo

import androidx.lifecycle.ViewModel

/** The view model of the Link account screen. */
class e_2(@JvmField val a: Any, @JvmField val b: co.j_2, @JvmField val c: Function1<Any?, Any?>) : ViewModel()
