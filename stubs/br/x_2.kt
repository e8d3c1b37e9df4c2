// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendTask uses.
package br

import kotlinx.coroutines.flow.MutableStateFlow

/** A form element's state: [u] is its current value. */
class x_2 {
    @JvmField
    val u = MutableStateFlow<Any?>(null)
}
