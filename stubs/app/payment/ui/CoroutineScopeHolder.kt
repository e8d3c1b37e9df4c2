// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a screen's coroutine scope, which app.flow2.SwitchingSuspendLambda
// kind 3 asks whether it is still active.
package app.payment.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class CoroutineScopeHolder(val scope: CoroutineScope) {
    val active: Boolean
        get() = scope.isActive
}
