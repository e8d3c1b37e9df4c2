// Stand-in for Compose's a signal channel, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): hands on to a coroutines channel.
package channels

import kotlinx.coroutines.channels.Channel

class SignalChannel {
    @JvmField
    val channel = Channel<Unit>(Channel.CONFLATED)

    fun trySend(value: Unit) = channel.trySend(value)
}

/** Holds the channel a back gesture's progress events go through. */
class ChannelHolder {
    @JvmField
    val channel = Channel<Any?>(Channel.BUFFERED)
}
