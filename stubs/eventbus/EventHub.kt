// Stand-in for a class of Firebase Cloud Messaging (not served on Maven Central; the push server is not rebuilt) (the event bus of the app), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package eventbus

/** Hands events of a channel on to their subscribers. */
open class EventHub {
    /** The channel of data collection changes. */
    @JvmField
    val defaultChannel: Class<*> = Any::class.java

    private val subscribers = java.util.concurrent.ConcurrentHashMap<Class<*>, MutableList<Any>>()

    fun subscribe(channel: Class<*>, subscriber: Any) {
        subscribers.getOrPut(channel) { java.util.concurrent.CopyOnWriteArrayList() }.add(subscriber)
    }

    fun subscribers(channel: Class<*>): List<Any> = subscribers[channel] ?: emptyList()
}
