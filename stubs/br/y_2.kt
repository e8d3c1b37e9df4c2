// Stand-in for a minified class of the payment processor's SDK (its Compose UI), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package br

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A payment form's state holder: [l] its state; [onValuesChanged] records the fields' values ([values]),
 * [onInteracted] that the customer touched the form ([interacted]).
 */
class y_2(state: y1_2) {
    @JvmField
    val l = MutableStateFlow(state)

    @JvmField
    val values = MutableStateFlow<Any?>(null)

    @JvmField
    val interacted = MutableStateFlow(false)

    fun onValuesChanged(newValues: Any?) {
        values.value = newValues
    }

    fun onInteracted() {
        interacted.value = true
    }
}
