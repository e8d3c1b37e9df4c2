// Stand-in for a minified class of Compose (AwaitPointerEventScope), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package c3

import kotlinx.coroutines.channels.Channel

/**
 * Awaits the pointer events that the renderer hands to the pointer input node [f]; [d] is the view
 * configuration its gestures use.
 */
class n0_2(@JvmField val f: Node, private val viewConfiguration: app.callbacks2.n2_2) {
    /** A pointer input node: [A0] is its latest event, [events] those still to be handled. */
    class Node {
        @JvmField
        var A0: m_2 = m_2(emptyList<Any>())

        @JvmField
        val events = Channel<m_2>(Channel.UNLIMITED)
    }

    /** The next event, which becomes the node's latest. Every pass is served the same event here. */
    suspend fun b(pass: n_2): m_2 {
        val event = f.events.receive()
        f.A0 = event
        return event
    }

    fun d(): app.callbacks2.n2_2 = viewConfiguration
}
