// Stand-in for Compose foundation's bring-into-view request queue, under the name the app's code
// imports (Compose is a renderer and is not rebuilt): the requests waiting, of ScrollRequest.
package gestures

import vector.MutableVector

class CardConfigFragment {
    @JvmField
    val requests: MutableVector = MutableVector()
}
