// Stand-in for a part of Compose runtime, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): hands each value on to a kotlinx channel without suspending.
package runtime

import kotlinx.coroutines.channels.SendChannel

class ChannelWriter(@JvmField val channel: SendChannel<Any?>) {
    fun write(value: Any?) {
        channel.trySend(value)
    }
}
