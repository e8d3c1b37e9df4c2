// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendTask uses.
package uq

import kotlinx.coroutines.flow.MutableStateFlow

/** The card code field: [d] carries its completion state. */
class b0_2 {
    @JvmField
    val d = MutableStateFlow<Any?>(null)
}
