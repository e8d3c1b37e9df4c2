// Stand-in for a minified class of the payment processor's SDK (its Compose UI), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package es

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The mandate checkbox's state holder: [c] whether it is checked, [d] the mandate text shown under it,
 * [b] its label. [onValueChange] records a tap.
 */
class o0_2(@JvmField val b: String, mandate: r1_2?) {
    @JvmField
    val c = MutableStateFlow(false)

    @JvmField
    val d = MutableStateFlow(mandate)

    fun onValueChange(checked: Boolean) {
        c.value = checked
    }
}
