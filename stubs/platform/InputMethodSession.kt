// Stand-in for Compose's input method session, under the name the app's code imports (Compose is a
// renderer and is not rebuilt): the request it serves, what runs once it is disposed, whether it is,
// and the input connections it made ([connections], of layoutnode.ConnectionReference), guarded by
// [lock].
package platform

import textinput.InputRequest
import vector.MutableVector

class InputMethodSession(@JvmField val request: InputRequest, @JvmField val onDispose: () -> Unit) {
    @JvmField
    val lock: Any = Any()

    @JvmField
    var disposed: Boolean = false

    @JvmField
    val connections: MutableVector = MutableVector()
}
