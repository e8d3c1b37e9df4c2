// Stand-in for a coroutine body of the card payment SDK's address screen, under the name the app's
// code names (the payment processor's SDK is not rebuilt). [kind] 1 records a check box change on
// the address input model; no other kind is called.
package app.tasks

import app.address.AddressInputModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ToggleTask(
    @JvmField val target: Any?,
    @JvmField val checked: Boolean,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            (target as AddressInputModel).checkboxChecked.emit(checked)
        }
    }
}
