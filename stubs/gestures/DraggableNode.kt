// Stand-in for Compose foundation's draggable node, under the name the app's code imports (Compose is
// a renderer and is not rebuilt): the channel its drag events go to while a drag is handled.
package gestures

import kotlinx.coroutines.channels.SendChannel

class DraggableNode {
    @JvmField
    var channel: SendChannel<Any>? = null
}
